// Library cases of FileSortComparator that no app code reaches (not compiled).
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileSortComparator<T> implements Comparator<T> {
            /**
             * Case 2 orders ScoredEntry items by ascending index; indexes 3 and 7 give 3 - 7 = -4,
             * so the first sorts earlier.
             */
            case 2:
                ScoredEntry firstEntry = (ScoredEntry)a;
                ScoredEntry secondEntry = (ScoredEntry)b;
                return firstEntry.index - secondEntry.index;
            case 3:
                firstEntry = (ScoredEntry)a;
                secondEntry = (ScoredEntry)b;
                /**
                 * Float.compare gives a total order, so a NaN score sorts after every number and
                 * -0.0 sorts before 0.0.
                 */
                return Float.compare(firstEntry.score, secondEntry.score);
            case 6:
               RankedItem firstItem = (RankedItem)a;
                RankedItem secondItem = (RankedItem)b;
                /**
                 * RankedItems are ranked by their entry's order, lowest first.
                 */
                return Integer.compare(firstItem.entry.order, secondItem.entry.order);
}
            default:
                /**
                 * Any other kind orders TimedEntry items by timestamp, earliest first.
                 */
                TimedEntry firstTimed = (TimedEntry)a;
                TimedEntry secondTimed = (TimedEntry)b;
                return Long.compare(firstTimed.timestamp, secondTimed.timestamp);
