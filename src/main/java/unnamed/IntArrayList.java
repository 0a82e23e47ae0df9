/*
 * A growable int array whose live length is size; toArray copies only the first size elements.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends PrimitiveList {
    public int[] data;
    public int size;

    @Override // unnamed.PrimitiveList
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }

    @Override // unnamed.PrimitiveList
    public final void ensureCapacity(int i) {
        int[] iArr = this.data;
        if (iArr.length < i) {
            // Grows to the larger of the request and double the current length: length 4 asked for
            // 5 becomes 8, asked for 20 becomes 20.
            int length = iArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.data = Arrays.copyOf(iArr, i);
        }
    }

    @Override // unnamed.PrimitiveList
    public final int getSize() {
        return this.size;
    }
}
