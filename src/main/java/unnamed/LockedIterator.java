package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The shared cursor of a LockedUniqueList. iterator() takes the list's mutex and rewinds the
 * cursor; the mutex is released when hasNext() reports the end, so an iteration must run to the end.
 */
public final class LockedIterator implements Iterator {
    public final LockedUniqueList owner;
    public final int kind;
    public int position;

    public LockedIterator(LockedUniqueList owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        if (this.position < this.owner.items.size()) {
            return true;
        }
        if (this.owner.mutex.isHeldByCurrentThread()) {
            this.owner.mutex.unlock();
        }
        return false;
    }

    @Override
    public Object next() {
        if (this.position >= this.owner.items.size()) {
            throw new NoSuchElementException();
        }
        return this.owner.items.get(this.position++);
    }
}
