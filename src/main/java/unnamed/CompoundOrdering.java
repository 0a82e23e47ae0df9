/*
 * Orders objects with a fixed array of two comparators, and the secondary is consulted only when
 * the primary calls two values equal. Equality and hash code depend only on that array, element by
 * element. Two compound orderings built from equal comparators in the same order are therefore
 * equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends Ordering<Object> implements Serializable {
    public final Comparator[] comparators;

    public CompoundOrdering(ItemComparator primary, ItemComparator secondary) {
        super(0);
        this.comparators = new Comparator[]{primary, secondary};
    }

    /**
     * Example: if the primary returns 0 for two items and the secondary returns -1, the result is
     * -1; when both return 0, the items rank as equal.
     */
    @Override
    public int compare(Object left, Object right) {
        for (int i = 0; i < this.comparators.length; ++i) {
            int result = this.comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }
        }

        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof CompoundOrdering) {
            CompoundOrdering that = (CompoundOrdering)object;
            return Arrays.equals(this.comparators, that.comparators);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public String toString() {
        return Utils2.appendTwo(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
