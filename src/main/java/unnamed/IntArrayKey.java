/*
 * Wraps an int array as a value key: the constructor copies the array, and equality and hash
 * depend only on its contents, so callers changing their own array later cannot alter the key.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayKey {

    public final int[] values;

    public IntArrayKey(int[] values) {
        this.values = values.clone();
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || ((o instanceof IntArrayKey) && Arrays.equals(this.values, ((IntArrayKey) o).values));
    }

    @Override
    public final int hashCode() {
        if (this.values == null) {
            return 0;
        }
        // The hash starts at length+1 and folds the elements from last to first; for {1,2}:
        // 3*257=771, 771^2=769, then 769*257=197633, ^1 gives 197632.
        int iHash = this.values.length + 1;
        int end = this.values.length;
        while (true) {
            int index = end - 1;
            if (index < 0) {
                return iHash;
            }
            iHash = (iHash * 257) ^ this.values[index];
            end = index;
        }
    }
}
