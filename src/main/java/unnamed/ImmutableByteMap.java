/*
 * A LinkedHashMap that can be frozen. Every mutator (clear, put, putAll, remove) first checks the
 * mutable flag. equals and hashCode compare byte[] values by content rather than by identity.
 * EMPTY is a shared frozen instance, and mutableCopy gives a writable copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableByteMap extends LinkedHashMap {

    public static final ImmutableByteMap EMPTY;

    static {
        EMPTY = new ImmutableByteMap();
        // EMPTY is frozen, so any mutator called on it reaches Errors.fail.
        EMPTY.mutable = false;
    }

    /**
     * A byte[] hash starts at the array length and folds in each byte by h*31+b. For {1,2}: 2,
     * then 63, then 1955. An empty array gives 0, which is remapped to 1. A Bytes value calls
     * Errors.fail and returns 0 if that returns.
     */
    public static int valueHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int h = bytes.length;
            for (int i = 0; i < bytes.length; i++) {
                h = h * 31 + bytes[i];
            }
            if (h == 0) {
                h = 1;
            }
            return h;
        } else if (obj instanceof Bytes) {
            Errors.fail();
            return 0;
        } else {
            return obj.hashCode();
        }
    }

    public boolean mutable;

    public ImmutableByteMap() {
        this.mutable = true;
    }

    /**
     * This constructor leaves mutable at its default false, so the copy is frozen unless the flag
     * is set afterwards.
     */
    public ImmutableByteMap(Map m) {
        super(m);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Errors.fail();
        }
    }

    public final ImmutableByteMap mutableCopy() {
        if (this.isEmpty()) {
            return new ImmutableByteMap();
        } else {
            ImmutableByteMap copy = new ImmutableByteMap(this);
            // Required because the copy constructor leaves mutable false.
            copy.mutable = true;
            return copy;
        }
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map always yields the shared empty set.
        if (this.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        boolean ok;
        if (o instanceof Map) {
            Map m = (Map) o;
            l:
            {
                same:
                {
                    // The same instance is equal at once. Otherwise sizes must match, every key
                    // must be in m, and each value pair must be equal, with byte[] pairs compared
                    // by Arrays.equals.
                    if (this != m) {
                        if (this.size() == m.size()) {
                            Iterator iterator = this.entrySet().iterator();
                            Object myval;
                            Object theirval;
                            do {
                                if (!iterator.hasNext()) {
                                    break same;
                                }
                                Map.Entry e = (Map.Entry) iterator.next();
                                if (!m.containsKey(e.getKey())) {
                                    break;
                                }
                                myval = e.getValue();
                                theirval = m.get(e.getKey());
                                if (myval instanceof byte[] && theirval instanceof byte[]) {
                                    if (!Arrays.equals((byte[]) myval, (byte[]) theirval)) {
                                        break;
                                    }
                                } else if (!myval.equals(theirval)) {
                                    break;
                                }
                            } while (true);
                        }
                        // Reached on a size mismatch or on any break from the loop.
                        ok = false;
                        break l;
                    }
                }
                ok = true;
            }
            if (ok) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int sum = 0;
        Map.Entry e;
        int keyHash, valHash;
        // Sums keyHash ^ valHash over all entries. Addition is order-independent, so insertion
        // order does not affect the hash. Content-based byte[] hashing keeps this consistent with
        // equals.
        for (Iterator<Map.Entry<Object, Object>> iterator = this.entrySet().iterator(); iterator.hasNext(); sum += keyHash ^ valHash) {
            e = iterator.next();
            keyHash = valueHash(e.getKey());
            valHash = valueHash(e.getValue());
        }
        return sum;
    }

    @Override
    public final Object put(Object key, Object value) {
        this.checkMutable();
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map m) {
        this.checkMutable();
        // Keys and values must not be null.
        for (Object each : m.keySet()) {
            Objects.requireNonNull(each);
            Objects.requireNonNull(m.get(each));
        }
        // Every entry of m is checked before anything is inserted, so a null anywhere leaves this
        // map unchanged.
        super.putAll(m);
    }

    @Override
    public final Object remove(Object key) {
        this.checkMutable();
        return super.remove(key);
    }
}
