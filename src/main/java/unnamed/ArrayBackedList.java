/*
 * Read-only, randomly indexed list over a ByteSequence array. Search calls filter out anything
 * that is not a ByteSequence before handing off to the superclass's typed versions. The size is
 * the array length; positions is stored but not read by this class.
 */
package unnamed;

import java.util.RandomAccess;

public final class ArrayBackedList extends AbstractImmutableList implements RandomAccess {
    public final ByteSequence[] items;
    public final int[] positions;

    public ArrayBackedList(ByteSequence[] items, int[] positions) {
        super(0);
        this.items = items;
        this.positions = positions;
    }

    @Override
    public final Object get(int i) {
        return this.items[i];
    }

    @Override
    public final boolean contains(Object l) {
        // A non-ByteSequence argument, null included, gives false without reaching the superclass.
        if (!(l instanceof ByteSequence)) {
            return false;
        }
        return super.contains((ByteSequence) l);
    }

    @Override
    public final int indexOf(Object l) {
        // Non-ByteSequence arguments give -1, as List does for missing elements.
        if (!(l instanceof ByteSequence)) {
            return -1;
        }
        return super.indexOf((ByteSequence) l);
    }

    @Override
    public final int lastIndexOf(Object l) {
        if (!(l instanceof ByteSequence)) {
            return -1;
        }
        return super.lastIndexOf((ByteSequence) l);
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }
}
