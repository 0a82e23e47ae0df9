/*
 * Presents the first length slots of a backing array as a list; get, copyIntoArray and the
 * internal-array accessors all read that same array, with the list starting at index 0.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableCollection {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);
    public final transient Object[] values;
    public final transient int length;

    public ImmutableArrayList(Object[] values, int length) {
        this.values = values;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        ObjectUtils.checkElementIndex(index, this.length);

        Object element = this.values[index];
        // A null slot makes get throw NullPointerException instead of returning null.
        Objects.requireNonNull(element);

        return element;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(this.values, 0, dst, offset, this.length);

        // Returns the next free position in dst, so an offset of 3 with a length of 4 gives 7.
        return offset + this.length;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.values;
    }
}
