/*
 * A BoundedCache that, when an entry is removed, puts the first argument back into the shared
 * PooledValue.pool deque so it can be reused.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;

public final class RecycledObjectPool extends BoundedCache {

    public RecycledObjectPool(long storeId)
    {
        super(storeId);
    }

    @Override
    public final void onEntryRemoved(final Object o, final Object data) {
        PooledValue pooledValue = (PooledValue)(o);
        // The cast lets null through, so this check stops a null before it reaches the pool.
        Objects.requireNonNull(pooledValue);
        ArrayDeque<PooledValue> pool = PooledValue.pool;
        // ArrayDeque is not thread-safe, so every access to the shared pool must lock on the same
        // deque.
        synchronized (pool)
        {
            pool.offer(pooledValue);
        }
    }

}
