/*
 * Holds a fixed capacity together with a mutable count, total, owner and two flags. It reports the
 * count only while the counter is enabled and not closed.
 */
package unnamed;

import java.io.Serializable;

public final class BoundedCounter implements Serializable, Cloneable {
    public final int capacity;

    public CounterOwner owner;

    public int count;

    public int total;

    public boolean enabled;

    public boolean closed;

    public BoundedCounter(final int capacity) {
        this.capacity = capacity;
        this.enabled = false;
        this.closed = false;
    }

    /**
     * Copies every field into a new instance built with the same capacity; the owner reference is
     * shared, not duplicated.
     */
    @Override
    public final BoundedCounter clone() {
        final BoundedCounter boundedCounter = new BoundedCounter(this.capacity);
        boundedCounter.owner = this.owner;
        boundedCounter.count = this.count;
        boundedCounter.total = this.total;
        boundedCounter.enabled = this.enabled;
        boundedCounter.closed = this.closed;
        return boundedCounter;
    }

    /**
     * With enabled=true, closed=false and count=7 this returns 7; any other mix of flags returns
     * Integer.MAX_VALUE, as a new counter does.
     */
    public final int effectiveCount() {
        int n;
        if (this.enabled && !this.closed) {
            n = this.count;
        }
        else {
            n = Integer.MAX_VALUE;
        }
        return n;
    }
}
