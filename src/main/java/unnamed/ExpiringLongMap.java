/*
 * A HashMap that, in mode 3, treats values as millisecond timestamps and prunes stale entries on
 * each insert; any other mode behaves as a plain HashMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ExpiringLongMap extends HashMap {
    public final int mode;

    public ExpiringLongMap(final byte b, final int mode) {
        this.mode = mode;
    }

    /**
     * Sets mode 3 with the given initial capacity; the byte constructor uses the default capacity
     * and whatever mode it is given.
     */
    public ExpiringLongMap(final int n) {
        super(n);
        this.mode = 3;
    }

    @Override
    public Object put(final Object key, final Object value) {
        switch (this.mode) {
            default: {
                return super.put(key, value);
            }
            case 3: {
                final Long n = (Long)super.put((Integer)key, (Long)value);
                // Pruning starts once the map holds ten entries. With now at 1,000,000 and a
                // 60,000 ms window, every value below 940,000 is removed, possibly including the
                // one just put. Values must be non-null Longs, since each is unboxed here.
                if (this.size() > 9) {
                    final long n2 = System.currentTimeMillis() - EventTimestamps.windowMillis;
                    for (final Iterator<Map.Entry> it = ((Set<Map.Entry>)this.entrySet()).iterator(); it.hasNext();) {
                        final Map.Entry entry = it.next();
                        if ((Long)entry.getValue() < n2) {
                            it.remove();
                        }
                    }
                }
                return n;
            }
        }
    }
}
