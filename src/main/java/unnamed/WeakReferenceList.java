/*
 * Holds weakly referenced objects for an owner in an array of slots guarded by a ReentrantLock.
 * iterator() takes the lock and returns one shared iterator rewound to slot 0. That iterator skips
 * empty slots and collected referents. clear empties every slot and drops the owner.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakReferenceList implements Iterable {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Every iterator() call reuses this one object, so two iterations at once share a single
     * position.
     */
    public final WeakReferenceIterator iterator = new WeakReferenceIterator(this, 1);
    public Object owner;

    public WeakReference[] refs = new WeakReference[1];
    public int size = 0;
    public int count = 0;

    public WeakReferenceList(Object owner) {
        this.owner = owner;
    }

    public synchronized void clear() {
        this.lock.lock();
        for (int i = 0; i < this.refs.length; i++) {
            this.refs[i] = null;
        }
        this.lock.unlock();
        this.owner = null;
    }

    @Override
    public Iterator iterator() {
        this.lock.lock();
        this.iterator.position = 0;
        return this.iterator;
    }

    /** Walks the live referents of the list's slots; position is reset by iterator(). */
    public static final class WeakReferenceIterator implements Iterator {
        public final WeakReferenceList list;
        public int position;

        public WeakReferenceIterator(WeakReferenceList list, int start) {
            this.list = list;
            this.position = start;
        }

        @Override
        public boolean hasNext() {
            WeakReference[] refs = this.list.refs;
            // Skips empty and cleared slots; for example, slots [null, cleared, live] starting at
            // position 0 stop at 2 and report true.
            while (this.position < refs.length && (refs[this.position] == null || refs[this.position].get() == null)) {
                this.position++;
            }
            return this.position < refs.length;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            return this.list.refs[this.position++].get();
        }
    }
}
