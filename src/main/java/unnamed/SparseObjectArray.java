/*
 * Maps int keys to objects using two parallel arrays kept sorted by key and searched by binary
 * search. put overwrites an existing key, reuses a DELETED slot at the insertion point, or shifts
 * later entries right, growing both arrays when they are full. get treats a DELETED value like a
 * missing key. keyAt and valueAt address positions 0 to size - 1 in key order.
 */
package unnamed;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseObjectArray(int initialCapacity) {
        // The requested capacity is not used; the arrays start at a fixed size.
        int shift = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            if (shift >= 32) {
                break;
            }
            byteSize = (1 << shift) - 12;
            if (40 <= byteSize) {
                break;
            }
            shift++;
        }
        // The loop stops at shift 6, because 2^6 - 12 = 52 is the first value of at least 40, so
        // both arrays start with 52 / 4 = 13 slots.
        int capacity = byteSize / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    @Override
    public final SparseObjectArray clone() {
        SparseObjectArray sparseObjectArray;
        try {
            Object clone = super.clone();
            sparseObjectArray = (SparseObjectArray) clone;
            // The copy gets its own key and value arrays, but the stored values are shared with
            // the original because array clone is shallow.
            sparseObjectArray.keys = (int[]) this.keys.clone();
            sparseObjectArray.values = (Object[]) this.values.clone();
        } catch (CloneNotSupportedException e) {
            // This is not expected to happen because the class implements Cloneable; sneakyThrow
            // lets the checked exception escape without a throws clause.
            throw sneakyThrow(e);
        }
        return sparseObjectArray;
    }

    public final Object get(int key) {
        int index = CharFilter.binarySearch(this.size, key, this.keys);
        if (index < 0) {
            return null;
        }
        Object[] valueArray = this.values;
        Object value = valueArray[index];
        if (value == SparseMarkers.DELETED) {
            return null;
        }
        return valueArray[index];
    }

    public final int keyAt(int index) {
        if (index >= this.size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.keys[index];
    }

    public final void put(int key, Object value) {
        int index = CharFilter.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // A negative search result is the complement of the insertion point; for example, -3 means
        // insert at index 2.
        int insertAt = ~index;
        int currentSize = this.size;
        if (insertAt < currentSize) {
            Object[] valueArray = this.values;
            // A deleted slot at the insertion point already sits in key order, so it is
            // overwritten without shifting or growing.
            if (valueArray[insertAt] == SparseMarkers.DELETED) {
                this.keys[insertAt] = key;
                valueArray[insertAt] = value;
                return;
            }
        }
        if (currentSize >= this.keys.length) {
            // Grow to the next ideal size, computed in bytes for four-byte entries.
            int byteSize = (currentSize + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int idealSize = (1 << shift) - 12;
                if (byteSize <= idealSize) {
                    byteSize = idealSize;
                    break;
                }
            }
            int newLength = byteSize / 4;
            this.keys = Arrays.copyOf(this.keys, newLength);
            this.values = Arrays.copyOf(this.values, newLength);
        }
        int sizeNow = this.size;
        // Entries from insertAt onward move up one place to open the slot, unless the new key goes
        // at the end.
        if (sizeNow - insertAt != 0) {
            int[] keyArray = this.keys;
            ArrayCopyUtils.copyIntsInto(insertAt + 1, insertAt, keyArray, keyArray, sizeNow);
            Object[] valueArray = this.values;
            ArrayCopyUtils.copyObjectsInto(valueArray, insertAt + 1, valueArray, insertAt, this.size);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.size++;
    }

    public final Object valueAt(int index) {
        if (index >= this.size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[index];
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // 28 characters per entry is only a starting capacity.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            Object value = valueAt(i);
            // A map that contains itself prints a placeholder instead of recursing without end.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
