/*
 * One iterator whose behavior is fixed by mode. Mode 0 skips the first count elements of a
 * LimitedSequence, mode 2 yields at most count elements, and mode 1 wraps any iterator and pairs
 * each element with a zero-based index. remaining is the single counter: in each mode it holds the
 * elements still to skip, the elements still to yield, or the next index. remove throws in every
 * mode.
 */
package unnamed;

import java.util.Iterator;

public final class ModalIterator implements Iterator, CollectionMarker {

    public final Iterator source;
    public int remaining;
    public final int mode;

    public ModalIterator(LimitedSequence collection) {
        this.mode = 0;
        this.source = collection.source.iterator();
        this.remaining = collection.count;
    }

    public ModalIterator(LimitedSequence collection, byte marker) {
        this.mode = 2;
        this.remaining = collection.count;
        this.source = collection.source.iterator();
    }

    public ModalIterator(Iterator source) {
        this.mode = 1;
        // getClass serves as a null check: a null source throws NullPointerException here.
        source.getClass();
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // The skip happens lazily on the first hasNext or next call; afterwards remaining
                // is 0 or the source is exhausted. With count 2 over a, b, c, the first next
                // returns c.
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }

                return this.source.hasNext();
            case 1:
                return this.source.hasNext();
            default:
                // With count 2 over a, b, c, this yields a and b and then reports no more
                // elements.
                return this.remaining > 0 && this.source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }

                return this.source.next();
            case 1:
                // The index is read, then incremented; after Integer.MAX_VALUE it wraps to a
                // negative value and throwIndexOverflow is called.
                int index = this.remaining++;
                if (index < 0) {
                    CameraKeyMapper.throwIndexOverflow();
                    throw null;
                } else {
                    return new IndexedItem(index, this.source.next());
                }
            default:
                // Only the count is checked here, so if the source runs out first, its own next
                // decides what happens.
                if (this.remaining != 0) {
                    this.remaining--;
                    return this.source.next();
                } else {
                    CollectionErrors.throwNoSuchElement();
                    return null;
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
