/*
 * A reusable holder for one value. obtain takes an instance from a shared static deque, or creates
 * a new one when the deque is empty, and overwrites its value. equals and hashCode delegate to the
 * held value.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledValue {
    public static final ArrayDeque pool;

    static {
        char[] precomputedMap = BitmapUtils2.charTable;
        pool = new ArrayDeque(0);
    }

    public Object value;

    public static PooledValue obtain(Object value) {
        ArrayDeque localPool = pool;

        PooledValue pooledValue;
        synchronized(localPool) {
            // Only the poll is done under the deque's lock; poll returns null when the deque is
            // empty.
            pooledValue = (PooledValue) pool.poll();
        }

        PooledValue instance = pooledValue;
        if (pooledValue == null) {
            instance = new PooledValue();
        }

        // A reused instance loses whatever value it held before.
        instance.value = value;
        return instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PooledValue) {
            PooledValue other = (PooledValue) obj;
            // A null held value makes equals and hashCode throw NullPointerException.
            if (this.value.equals(other.value)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
