/*
 * An insertion-ordered map that can be frozen: clear, put, putAll and remove each call
 * checkMutable before changing anything. The shared EMPTY instance starts out frozen. put and
 * putAll reject null keys and values. equals and hashCode treat byte array values by content, so
 * maps holding arrays compare by their bytes. mutableCopy returns an editable map with the same
 * entries.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class GuardedLinkedMap extends LinkedHashMap {
    public static final GuardedLinkedMap EMPTY;
    /**
     * When false, the guarded methods fail through Errors.throwUnsupportedOperation. Only the
     * no-arg constructor sets it to true; the Map constructor leaves it false.
     */
    public boolean mutable;

    static {
        GuardedLinkedMap guardedLinkedMap = new GuardedLinkedMap();
        EMPTY = guardedLinkedMap;
        // EMPTY is frozen, so the shared instance cannot be changed through the guarded methods.
        guardedLinkedMap.mutable = false;
    }

    public GuardedLinkedMap() {
        this.mutable = true;
    }

    public final GuardedLinkedMap mutableCopy() {
        // An empty source yields a fresh map, which is already mutable.
        if (isEmpty()) {
            return new GuardedLinkedMap();
        }
        // The copying constructor leaves mutable false, so it is switched on here.
        GuardedLinkedMap copy = new GuardedLinkedMap(this);
        copy.mutable = true;
        return copy;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        Errors.throwUnsupportedOperation();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (isEmpty()) {
            // An empty map returns the shared empty set instead of the live view. equals and
            // hashCode iterate over this set as well.
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            // With equal sizes, finding every entry of this map in the other with an equal value
            // means both maps hold the same mappings.
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                // Byte arrays are compared by content, everything else with equals.
                boolean same = value instanceof byte[] && obj2 instanceof byte[]
                        ? Arrays.equals((byte[]) value, (byte[]) obj2)
                        : value.equals(obj2);
                if (!same) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        // Sums key hash XOR value hash over all entries, as Map.hashCode does, so entry order has
        // no effect. Byte arrays are hashed by content so that maps equal by content get equal
        // hashes.
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            int hash;
            if (key instanceof byte[]) {
                byte[] keyBytes = (byte[]) key;
                int length = keyBytes.length;
                hash = ByteArrayHash.hashRange(length, keyBytes, 0, length);
                // A content hash of 0 is replaced by 1, for keys here and likewise for values
                // below.
                if (hash == 0) {
                    hash = 1;
                }
            } else {
                hash = key.hashCode();
            }
            Object value = entry.getValue();
            int valueHash = 1;
            if (value instanceof byte[]) {
                byte[] valueBytes = (byte[]) value;
                int length = valueBytes.length;
                int rangeHash = ByteArrayHash.hashRange(length, valueBytes, 0, length);
                if (rangeHash != 0) {
                    valueHash = rangeHash;
                }
            } else {
                valueHash = value.hashCode();
            }
            i += hash ^ valueHash;
        }
        return i;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        checkMutable();
        // A null key or value throws NullPointerException before anything is inserted.
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // All keys and values are checked before any entry is copied, so a null anywhere leaves
        // this map unchanged.
        for (Object key : map.keySet()) {
            Objects.requireNonNull(key);
            Objects.requireNonNull(map.get(key));
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    public GuardedLinkedMap(Map map) {
        // This constructor leaves mutable false, so the new map is frozen until its flag is set.
        super(map);
    }
}
