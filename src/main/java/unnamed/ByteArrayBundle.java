/*
 * Holds an immutable map from string keys to byte arrays, with edits producing a new instance
 * rather than changing this one. withEdits applies removals and then updates, turning Long and
 * String values into bytes, and hands back this same object when nothing changed. Equality
 * compares array contents, and the hash code is computed once and cached.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ByteArrayBundle implements BundleSource {
    /**
     * Shared empty instance; its edits always build a new map, and it is returned only when the
     * result is still empty.
     */
    public static final ByteArrayBundle EMPTY = new ByteArrayBundle(Collections.EMPTY_MAP);
    public final Map entries;
    /**
     * Cached hash code; zero means not yet computed, so a bundle whose sum comes to zero
     * recomputes on every call.
     */
    public int hash;

    public ByteArrayBundle(Map<String, byte[]> map) {
        // Wraps the given map without copying it; withEdits passes a fresh HashMap that it never
        // touches again.
        this.entries = Collections.unmodifiableMap(map);
    }

    /**
     * Sizes must match, then each key's array is compared by content; a key missing from map2
     * yields null, which Arrays.equals matches only to a null value.
     */
    public static boolean sameEntries(Map map, Map map2) {
        if (map.size() != map2.size()) {
            return false;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
            if (!Arrays.equals((byte[]) entry.getValue(), (byte[]) map2.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null if any update has an unsupported type, and in that case none of the edits are
     * applied.
     */
    public final ByteArrayBundle withEdits(BundleEdits edits) {
        Map<String, byte[]> map = this.entries;
        HashMap hashMap = new HashMap(map);
        // Removals run before updates, so a key that is both removed and updated ends up holding
        // the update.
        List keys = Collections.unmodifiableList(new ArrayList(edits.removedKeys));
        for (int i = 0; i < keys.size(); i++) {
            hashMap.remove(keys.get(i));
        }
        // Copies the updates map, so the setValue calls below change only this copy and never the
        // caller's edits.
        HashMap hashMap2 = new HashMap(edits.updates);
        // Copy byte arrays so the stored values can't be changed by the caller
        Iterator it2 = hashMap2.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                entry.setValue(Arrays.copyOf((byte[]) value, ((byte[]) value).length));
            }
        }
        Iterator it3 = Collections.unmodifiableMap(hashMap2).entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it3.next();
            String key = (String) entry2.getKey();
            Object value2 = entry2.getValue();
            if (value2 instanceof Long) {
                // A Long becomes 8 bytes in ByteBuffer's default big-endian order; for example 1L
                // gives seven zero bytes followed by 1.
                ByteBuffer allocate = ByteBuffer.allocate(8);
                allocate.putLong(((Long) value2).longValue());
                value2 = allocate.array();
            } else if (value2 instanceof String) {
                // Strings are stored as their UTF-8 bytes, so reading one back means decoding it
                // as UTF-8.
                value2 = ((String) value2).getBytes(StandardCharsets.UTF_8);
            } else if (!(value2 instanceof byte[])) {
                // Any other value type is reported and stops the whole edit.
                BundleErrors.reportInvalidType();
                return null;
            }
            byte[] bArr = (byte[]) value2;
            hashMap.put(key, bArr);
        }
        // Returning this when the contents are unchanged lets callers spot a no-op edit by
        // identity.
        if (sameEntries(map, hashMap)) {
            return this;
        }
        return new ByteArrayBundle(hashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when it is the same instance, or the same class with the same keys and array
        // contents.
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                return sameEntries(this.entries, ((ByteArrayBundle) obj).entries);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (this.hash == 0) {
            for (Map.Entry entry : (Iterable<Map.Entry>) this.entries.entrySet()) {
                int hashCode = ((String) entry.getKey()).hashCode();
                // Each entry adds its key hash XORed with the array's content hash; the sum does
                // not depend on iteration order, so maps that are equal hash the same.
                i += (hashCode ^ Arrays.hashCode((byte[]) entry.getValue())) + (hashCode ^ hashCode);
            }
            this.hash = i;
        }
        return this.hash;
    }
}
