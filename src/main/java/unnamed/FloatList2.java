/*
 * Growable list of primitive floats. values is the backing array and size counts the leading slots
 * in use; slots past size are ignored by get, equals, hashCode and toString.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList2 {
    /**
     * Must hold an array before the first add, since add reads its length; that length is the
     * capacity.
     */
    public float[] values;
    public int size;

    public final void add(float f) {
        int required = this.size + 1;
        float[] current = this.values;
        if (current.length < required) {
            int length = current.length;
            // Grows by half, so capacity 4 becomes 6. When that is still too small, as for
            // capacity 0 or 1, the capacity becomes exactly size + 1.
            int newCapacity = (length * 3) / 2;
            if (newCapacity < required) {
                newCapacity = required;
            }
            float[] copy = Arrays.copyOf(current, newCapacity);
            this.values = copy;
        }
        float[] array = this.values;
        int index = this.size;
        array[index] = f;
        this.size = index + 1;
    }

    public final float get(int index) {
        if (index < 0 || index >= this.size) {
            // The 0 after this call is returned only if outOfRange returns normally.
            Errors.outOfRange("Index must be between 0 and size");
            return 0.0f;
        }
        return this.values[index];
    }

    public final boolean equals(Object other) {
        if (!(other instanceof FloatList2)) {
            return false;
        }
        FloatList2 floatList = (FloatList2) other;
        if (floatList.size != this.size) {
            return false;
        }
        float[] values = this.values;
        float[] otherValues = floatList.values;
        // Walks indexes 0 to size - 1 only, so spare capacity past size never affects equality,
        // and two empty lists are equal; == makes NaN elements unequal and 0.0 equal to -0.0.
        IndexRange range = CipherBase.until(0, this.size);
        int i = range.first;
        int last = range.last;
        if (i > last) {
            return true;
        }
        while (values[i] == otherValues[i]) {
            if (i == last) {
                return true;
            }
            i++;
        }
        return false;
    }

    public final int hashCode() {
        float[] values = this.values;
        int size = this.size;
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Sums each element's Float.hashCode times 31, so the result does not depend on
            // element order.
            hash += Float.hashCode(values[i]) * 31;
        }
        return hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        float[] values = this.values;
        int size = this.size;
        // Prints the elements comma-separated inside brackets, for example [1.0, 2.5].
        for (int i = 0; i < size; i++) {
            float f = values[i];
            if (i != 0) {
                sb.append((CharSequence) ", ");
            }
            if (i == -1) {
                sb.append((CharSequence) "...");
                break;
            }
            sb.append(f);
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
