package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Iterating holds the lock until the caller releases it, so every iterator() call must be matched
 * by an unlock.
 */
public final class WeakReferenceList implements Iterable {
    public final ReentrantLock lock = new ReentrantLock();
    public final WeakReferenceIterator iterator = new WeakReferenceIterator(this, 1);
    public ListOwner owner;

    public WeakReference[] refs = new WeakReference[1];
    public int size = 0;
    public int count = 0;

    public WeakReferenceList(ListOwner owner) {
        this.owner = owner;
    }

    public synchronized void clear() {
        this.lock.lock();
        for (int i = 0; i < this.refs.length; i++) {
            this.refs[i] = null;
        }
        this.lock.unlock();
        // After clear the owner is dropped and all slots are empty, but the array length is kept.
        this.owner = null;
    }

    @Override
    public Iterator iterator() {
        this.lock.lock();
        this.iterator.position = 0;
        return this.iterator;
    }
}
