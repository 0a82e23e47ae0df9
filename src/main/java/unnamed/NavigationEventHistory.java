/*
 * An immutable pairing of a merged history list and a current index. The constructor accepts
 * either an empty list with -1 or an index inside the list's bounds, and throws otherwise. The
 * no-argument form uses SignalSource.EMPTY with -1. Equality, hashing and toString use both
 * fields.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class NavigationEventHistory {
    public final List mergedHistory;
    public final int currentIndex;

    public NavigationEventHistory() {
        this(SignalSource.EMPTY, -1);
    }

    public NavigationEventHistory(List mergedHistory, int currentIndex) {
        this.mergedHistory = mergedHistory;
        this.currentIndex = currentIndex;
        if (mergedHistory.isEmpty() && currentIndex == -1) {
            return;
        }
        Collection collection = mergedHistory;
        if (!collection.isEmpty()) {
            int size = collection.size();
            // For example, a list of 3 accepts indexes 0 to 2; index 3 is rejected with bounds
            // 0..2. An empty list with index 0 is rejected with bounds 0..-1.
            if (currentIndex >= 0 && currentIndex < size) {
                return;
            }
        }
        ArgumentErrors.throwIllegalArgument(StringConcat.surround(currentIndex, "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '", "', bounds = '"), new IntRange(0, collection.size() - 1, 1), "'.");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEventHistory.class != obj.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) obj;
        return this.currentIndex == navigationEventHistory.currentIndex && ObjectUtils.areEqual(this.mergedHistory, navigationEventHistory.mergedHistory);
    }

    @Override
    public final int hashCode() {
        // The list's hash plus 31 times the index, matching equals, which compares both fields.
        return this.mergedHistory.hashCode() + (this.currentIndex * 31);
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
