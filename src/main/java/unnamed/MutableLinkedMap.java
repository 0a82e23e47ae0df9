/*
 * An insertion-ordered map with a mutability flag: put, putAll, remove and clear first call
 * ensureMutable, which calls Errors.throwUnsupported when the flag is off. Null keys and values
 * are rejected before insertion. equals and hashCode treat byte-array values by content. A shared
 * frozen EMPTY instance exists, and mutableCopy returns an editable copy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutableLinkedMap extends LinkedHashMap {
    public static final MutableLinkedMap EMPTY;
    public boolean mutable;

    static {
        MutableLinkedMap mutableLinkedMap = new MutableLinkedMap();
        EMPTY = mutableLinkedMap;
        mutableLinkedMap.mutable = false;
    }

    public MutableLinkedMap() {
        this.mutable = true;
    }

    /**
     * This constructor leaves mutable at its default of false; mutableCopy sets the flag
     * afterwards.
     */
    public MutableLinkedMap(Map map) {
        super(map);
    }

    /**
     * Hashes a byte array by content, seeded with its length: {1, 2} gives (2×31+1)×31+2 = 1955,
     * and a result of 0 becomes 1. Other objects use hashCode, and an EnumValue goes to
     * throwUnsupported.
     */
    public static int objectHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = TextEncoding.charset;
            int i = length;
            for (int i2 = 0; i2 < length; i2++) {
                i = (i * 31) + bArr[i2];
            }
            if (i == 0) {
                return 1;
            }
            return i;
        } else if (!(obj instanceof EnumValue)) {
            return obj.hashCode();
        } else {
            Errors.throwUnsupported();
            return 0;
        }
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            Errors.throwUnsupported();
        }
    }

    public final MutableLinkedMap mutableCopy() {
        // An empty source yields a fresh map without copying, which also covers the frozen EMPTY.
        if (isEmpty()) {
            return new MutableLinkedMap();
        }
        MutableLinkedMap mutableLinkedMap = new MutableLinkedMap(this);
        mutableLinkedMap.mutable = true;
        return mutableLinkedMap;
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of a live view.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            Iterator it = entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (map.containsKey(entry.getKey())) {
                    Object value = entry.getValue();
                    Object obj2 = map.get(entry.getKey());
                    // Arrays.equals is used only when both values are byte arrays; otherwise
                    // value.equals decides.
                    boolean z = value instanceof byte[];
                    if (!(z && (obj2 instanceof byte[]))) {
                        if (!value.equals(obj2)) {
                            return false;
                        }
                    } else if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Sums key-hash XOR value-hash for each entry, so the result does not depend on entry
        // order.
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = objectHash(entry.getKey());
            i += objectHash(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        ensureMutable();
        Charset charset = TextEncoding.charset;
        // getClass() dereferences the key and value, so a null either one fails with
        // NullPointerException before anything is inserted.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        ensureMutable();
        // Every entry is checked before super.putAll, so a null anywhere leaves the map unchanged.
        for (Object next : map.keySet()) {
            Charset charset = TextEncoding.charset;
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }
}
