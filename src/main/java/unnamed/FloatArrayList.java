/*
 * Grows a flat float array that callers fill and read two values at a time, with size counting
 * single floats. appendPair ensures room before writing, and getPair reads the pair that starts at
 * twice its index.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayList {
    public static final float[] EMPTY = new float[0];
    public transient float[] data;
    public int size;

    public FloatArrayList() {
        this.data = EMPTY;
    }

    /**
     * A list still on the shared EMPTY array grows to at least 1000. Otherwise capacity grows by
     * half, or to minCapacity if that is larger; for example, 1000 becomes 1500 when 1001 is
     * needed. A negative minCapacity from int overflow is reported and leaves the array unchanged.
     */
    public void ensureCapacity(int minCapacity) {
        if (data == EMPTY) {
            minCapacity = Math.max(1000, minCapacity);
        }
        if (minCapacity - data.length > 0) {
            int oldCapacity = data.length;
            int newCapacity = oldCapacity + (oldCapacity >> 1);
            if (newCapacity - minCapacity < 0) {
                newCapacity = minCapacity;
            }
            if (newCapacity - 2147483639 > 0) {
                if (minCapacity < 0) {
                    ErrorLogger2.reportCapacityOverflow();
                    return;
                }
                newCapacity = (minCapacity > 2147483639) ? Integer.MAX_VALUE : 2147483639;
            }
            data = Arrays.copyOf(data, newCapacity);
        }
    }

    public void appendPair(float[] values) {
        ensureCapacity(size + 2);
        int position = size;
        data[size++] = values[0];
        size += 1;
        data[position + 1] = values[1];
    }

    public void getPair(float[] values, int pairIndex) {
        // size >> 1 is the number of complete pairs. With size 8, pair 3 reads data[6] and
        // data[7], while pair 4 is reported as out of bounds.
        if (pairIndex < (this.size >> 1)) {
            int offset = pairIndex << 1;
            values[0] = data[offset];
            values[1] = data[offset + 1];
        } else {
            StringBuilder stringBuilder = StringFormatter.startMessage(pairIndex, "Index: ", ", Size: ");
            DismissListener.reportOutOfBounds(size, stringBuilder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this ||
                (obj instanceof FloatArrayList &&
                data.equals(obj));
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    /**
     * The array here is never EMPTY, even with capacity 0, so the 1000 minimum in ensureCapacity
     * does not apply.
     */
    public FloatArrayList(int initialCapacity) {
        this.data = new float[initialCapacity];
    }
}
