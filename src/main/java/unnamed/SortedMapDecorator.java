/*
 * A SortedMap view over a multimap's sorted backing map. Ordering queries go straight to that map.
 * headMap, subMap and tailMap wrap the narrowed map in a new decorator bound to the same parent
 * multimap, so all views reach one multimap. keySet returns a SortedKeySetView built on first use
 * and kept in keySetCache.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapDecorator extends MultimapAsMap implements SortedMap {
    public SortedSet keySetCache;
    public final CustomMultimap parent;

    public SortedMapDecorator(CustomMultimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.parent = multimap;
    }

    public SortedSet createKeySet() {
        return new SortedKeySetView(this.parent, getSortedMap());
    }

    /**
     * Created lazily on the first call. Later calls return the same view object.
     */
    public SortedSet cachedKeySet() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet == null) {
            SortedSet createKeySet = createKeySet();
            this.keySetCache = createKeySet;
            return createKeySet;
        }
        return sortedSet;
    }

    @Override // java.util.SortedMap
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    public SortedMap getSortedMap() {
        // The cast holds because the constructor only ever receives a SortedMap for the superclass
        // to keep.
        return (SortedMap) backingMap;
    }

    @Override // java.util.SortedMap
    public final Object firstKey() {
        return getSortedMap().firstKey();
    }

    @Override // java.util.SortedMap
    public SortedMap headMap(Object obj) {
        // Each call builds a fresh decorator, so sub-views do not share this map's key-set cache.
        return new SortedMapDecorator(this.parent, getSortedMap().headMap(obj));
    }

    @Override // java.util.Map
    public Set keySet() {
        return cachedKeySet();
    }

    @Override // java.util.SortedMap
    public final Object lastKey() {
        return getSortedMap().lastKey();
    }

    @Override // java.util.SortedMap
    public SortedMap subMap(Object obj, Object obj2) {
        return new SortedMapDecorator(this.parent, getSortedMap().subMap(obj, obj2));
    }

    @Override // java.util.SortedMap
    public SortedMap tailMap(Object obj) {
        return new SortedMapDecorator(this.parent, getSortedMap().tailMap(obj));
    }
}
