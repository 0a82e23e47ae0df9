/*
 * Bidirectional iterator that runs either over a slice of an array or over one element. It moves
 * the inherited counter a, which is limited by the index and size given to y4.
 */
package unnamed;

public final class SingleOrArrayIterator extends y4 {
    // 0: iterates over an array, 1: iterates over a single element
    public final int mode;
    /**
     * Holds the Object[] in mode 0 and the lone element in mode 1.
     */
    public final Object value;

    public SingleOrArrayIterator(Object[] items, int index, int size) {
        super(index, size);
        this.mode = 0;
        this.value = items;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    Object[] array = (Object[]) this.value;
                    // Reads and then advances: with items [x, y, z] and a = 1, next returns y and
                    // leaves a = 2.
                    int i = this.a;
                    this.a = i + 1;
                    return array[i];
                }
                // Once hasNext() refuses, bya.t() is called, and null is returned only if that
                // call comes back.
                bya.t();
                return null;
            default:
                if (hasNext()) {
                    // Single-element mode: built with index 0 and size 1, next returns the element
                    // once and moves a to 1.
                    this.a++;
                    return this.value;
                }
                bya.t();
                return null;
        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                if (hasPrevious()) {
                    Object[] array = (Object[]) this.value;
                    // Steps back and then reads, so from a = 2 previous returns array[1], the
                    // element that next just returned.
                    int i = this.a - 1;
                    this.a = i;
                    return array[i];
                }
                bya.t();
                return null;
            default:
                if (hasPrevious()) {
                    this.a--;
                    return this.value;
                }
                bya.t();
                return null;
        }
    }

    /**
     * Size is fixed at 1. An index of 1 starts past the element, so only previous() can return it.
     */
    public SingleOrArrayIterator(Object element, int index) {
        super(index, 1);
        this.mode = 1;
        this.value = element;
    }
}
