/*
 * List of unique entries guarded by one ReentrantLock. Adding, clearing and iterating all take
 * that lock, and iteration reuses a single shared cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedUniqueList implements Iterable {
    public final ReentrantLock mutex = new ReentrantLock();
    public final LockedIterator cursor = new LockedIterator(this, 0);
    public final ArrayList items = new ArrayList<>();

    /**
     * Scans with equals in linear time and adds the entry only when no equal entry is present.
     * Adding the same entry twice leaves one copy.
     */
    public final void addIfAbsent(Object blacklistEntry) {
        ReentrantLock mutex = this.mutex;
        mutex.lock();
        int index = 0;
        ArrayList items;
        while (true) {
            items = this.items;
            if (index >= items.size()) {
                break;
            }
            if (items.get(index).equals(blacklistEntry)) {
                // Unlocks before the early return that skips a duplicate entry.
                mutex.unlock();
                return;
            }
            index++;
        }
        items.add(blacklistEntry);
        mutex.unlock();
    }

    public final void clear() {
        ReentrantLock mutex = this.mutex;
        mutex.lock();
        this.items.clear();
        mutex.unlock();
    }

    // Takes the lock and rewinds the shared cursor
    @Override
    public final Iterator iterator() {
        // The lock is still held when this returns. Because the lock is reentrant, the same thread
        // can call this again, and each call rewinds the one shared cursor to position 0.
        this.mutex.lock();
        LockedIterator cursor = this.cursor;
        cursor.position = 0;
        return cursor;
    }
}
