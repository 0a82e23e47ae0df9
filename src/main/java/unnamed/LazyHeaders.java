/*
 * Turns a map of header names to lists of HeaderValue into a map of names to comma-joined strings,
 * built on first request and then cached. getHeaders builds the result at most once under a lock
 * and keeps it in a volatile field, so later calls return the same unmodifiable map without
 * locking. Equality and hash code follow the source map alone, never the cache.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements HeaderSource {
    public final Map headers;
    public volatile Map headersCache;

    public final HashMap buildHeaders() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            List list = (List) entry.getValue();
            StringBuilder sb = new StringBuilder();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String str = ((HeaderValue) list.get(i)).value;
                if (!TextUtils.isEmpty(str)) {
                    // A comma goes before each value after the first non-empty one, so empty
                    // values add nothing: ["a","b",""] gives "a,b".
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(str);
                }
            }
            String sb2 = sb.toString();
            // A name whose values are all empty is left out rather than mapped to an empty string.
            if (!TextUtils.isEmpty(sb2)) {
                hashMap.put((String) entry.getKey(), sb2);
            }
        }
        return hashMap;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    @Override
    public final Map getHeaders() {
        Map map = this.headersCache;
        if (map == null) {
            // Rechecked inside the lock so two threads that both pass the first null test build
            // the map only once; volatile makes the finished map visible to threads that skip the
            // lock.
            synchronized (this) {
                map = this.headersCache;
                if (map == null) {
                    map = Collections.unmodifiableMap(buildHeaders());
                    this.headersCache = map;
                }
            }
        }
        return map;
    }

    public final int hashCode() {
        return this.headers.hashCode();
    }

    public final String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }

    public LazyHeaders(Map map) {
        // An unmodifiable view, not a copy, so later changes to the caller's map show through
        // here, though not in a cache that is already built.
        this.headers = Collections.unmodifiableMap(map);
    }
}
