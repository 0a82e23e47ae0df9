/*
 * Holds a per-instance header list and one shared, unmodifiable default map. That map has a single
 * Cache-Control entry allowing private caching for 31536000 seconds, which is 365 × 86400, one
 * year.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CacheHeaders {
    public final ArrayList headerList;
    public static final Map defaultHeaders;

    static {
        Map.Entry[] entryArr = {new AbstractMap.SimpleEntry("Cache-Control", "private, max-age=31536000")};
        Map hashMap = new HashMap(1);
        Map.Entry entry0 = entryArr[0];
        Object k = entry0.getKey();
        Object v = entry0.getValue();
        // Null keys or values are rejected before insertion.
        Objects.requireNonNull(k);
        Objects.requireNonNull(v);
        Object putResult = hashMap.put(k, v);
        // With one entry in an empty map, put returns null, so the unmodifiable-map branch is the
        // one taken.
        if (putResult == null) {
            defaultHeaders = Collections.unmodifiableMap(hashMap);
        } else {
            dk0.throwIllegalArgument(ErrorText.prefix(k, "duplicate key: "));
            defaultHeaders = null;
        }
    }

    public CacheHeaders(ArrayList arrayList) {
        this.headerList = arrayList;
    }
}
