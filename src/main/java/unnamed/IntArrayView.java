/*
 * Fixed-size List view of the Integer values in values[start, end), sharing the array without
 * copying. Indexes are relative to start, so reads, writes through set and subList views all reach
 * the same backing array. hashCode follows the List formula, and equals compares element by
 * element against another IntArrayView, or falls back to AbstractList otherwise.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    /**
     * The spliterator covers the same index range of the shared array.
     */
    @Override public Spliterator spliterator() { return Spliterators.spliterator(values, start, end, 0); }
    public final int[] values;
    public final int start;
    public final int end;

    public IntArrayView(int start, int end, int[] values) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override public Object get(int index) {
        // Index 0 maps to values[start]; for start 2, end 5 and values {9, 8, 7, 6, 5}, the size
        // is 3 and get(0) is 7.
        IndexChecks.checkElementIndex(index, size());
        return values[start + index];
    }

    @Override public int hashCode() {
        int hashCode = 1;
        for (int i = start; i < end; i++) {
            int element = values[i];
            // Uses the same 31-based formula as List.hashCode over boxed Integers, so equal lists
            // of other types hash alike.
            hashCode = 31 * hashCode + Integer.hashCode(element);
        }
        return hashCode;
    }

    @Override public boolean contains(Object o) {
        return o instanceof Integer && indexOf(o) != -1;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two views over different arrays or offsets are equal when their visible elements match
        // pairwise.
        if (o instanceof IntArrayView other) {
            int size = size();
            if (other.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                int v1 = values[i + start];
                int v2 = other.values[i + other.start];
                if (v1 != v2) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(o);
    }

    @Override public int indexOf(Object o) {
        if (o instanceof Integer v) {
            int start = this.start;
            for (int i = start; i < end; i++) {
                if (values[i] == v) {
                    // The result is relative to start: in the example above, indexOf(6) is 1, not
                    // 3.
                    return i - start;
                }
            }
        }
        return -1;
    }

    @Override public int lastIndexOf(Object o) {
        if (o instanceof Integer v) {
            int start = this.start;
            // Scans from the end, so for duplicates it returns the last position within the view.
            for (int i = end - 1; i >= start; i--) {
                if (values[i] == v) {
                    return i - start;
                }
            }
        }
        return -1;
    }

    @Override public Object set(int index, Object element) {
        // A non-Integer element fails the cast, and a null fails on unboxing; the write goes
        // straight into the shared array.
        Integer value = (Integer) element;
        IndexChecks.checkElementIndex(index, size());
        int oldValue = values[start + index];
        values[start + index] = value;
        return oldValue;
    }

    @Override public boolean isEmpty() {
        return false;
    }

    @Override public List subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        // An empty range gives the immutable empty list; any other range gives a view over the
        // same array, offset by this view's start.
        return (fromIndex == toIndex)
                ? Collections.emptyList()
                : new IntArrayView(start + fromIndex, start + toIndex, values);
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override public String toString() {
        int size = size();
        // Reserves about five characters per element.
        StringBuilder sb = new StringBuilder(size * 5);
        sb.append('[').append(values[start]);
        for (int i = start + 1; i < end; i++) {
            sb.append(", ").append(values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
