/*
 * Presents the values of one backing container as a single collection. The kind field chooses the
 * container: 0 a CustomMultimap, 1 a MultiValueMap, 2 a com.google.common.collect.f, and 3 an
 * AbstractMap, which clear, iterator and size also assume for any other number. Each operation
 * casts the shared source to the type its kind names, so kind and source must agree or a
 * ClassCastException follows. Operations without a branch for a kind fall back to
 * AbstractCollection, which works through iterator and size.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DelegatingCollection extends AbstractCollection {
    /**
     * Selects the backing type; fixed at construction.
     */
    public final int kind;
    public final Object source;

    public DelegatingCollection(int kind, Serializable serializable) {
        this.kind = kind;
        this.source = serializable;
    }

    /**
     * Map-backed view, so kind is always 3 here.
     */
    public DelegatingCollection(AbstractMap abstractMap) {
        this.kind = 3;
        this.source = abstractMap;
    }

    public final void clear() {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                ((CustomMultimap) obj).clearAll();
                return;
            case 1:
                ((MultiValueMap) obj).clear();
                return;
            case 2:
                ((com.google.common.collect.f) obj).clear();
                return;
            default:
                ((AbstractMap) obj).clear();
                return;
        }
    }

    public boolean contains(Object obj) {
        int kind = this.kind;
        Object target = this.source;
        switch (kind) {
            case 0:
                return ((CustomMultimap) target).containsValue(obj);
            case 2:
                return ((com.google.common.collect.f) target).containsValue(obj);
            case 3:
                return ((AbstractMap) target).containsValue(obj);
            // Kind 1 and unlisted kinds search through the iterator, comparing each value in turn.
            default:
                return super.contains(obj);
        }
    }

    public boolean isEmpty() {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 2:
                return ((com.google.common.collect.f) obj).isEmpty();
            case 3:
                return ((AbstractMap) obj).isEmpty();
            // Other kinds get emptiness from size() through AbstractCollection.
            default:
                return super.isEmpty();
        }
    }

    public final Iterator iterator() {
        Iterator it;
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                return new CustomMultimapIterator((CustomMultimap) obj);
            case 1:
                MultiValueMap valueMap = (MultiValueMap) obj;
                Map map = valueMap.delegateMap();
                // When the multimap exposes a backing map, its values are iterated directly;
                // otherwise a MultiValueMapIterator walks the multimap.
                if (map != null) {
                    it = map.values().iterator();
                } else {
                    it = new MultiValueMapIterator(valueMap, 2);
                }
                return it;
            case 2:
                return new CollectIterator((com.google.common.collect.f) obj, 2);
            default:
                // Map values are read by wrapping the entry-set iterator.
                return new ValuesIterator(((AbstractMap) obj).entrySet().iterator());
        }
    }

    public boolean remove(Object obj) {
        Map.Entry entry;
        switch (this.kind) {
            case 3:
                Map map = (AbstractMap) this.source;
                try {
                    // AbstractCollection.remove finds the value through the iterator and removes
                    // it there. If that iterator rejects removal, the fallback below removes the
                    // key of the first entry whose value matches, with null matching null.
                    return super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    Iterator it = map.entrySet().iterator();
                    do {
                        if (!it.hasNext()) {
                            return false;
                        }
                        entry = (Map.Entry) it.next();
                    } while (!Objects.equals(obj, entry.getValue()));
                    map.remove(entry.getKey());
                    return true;
                }
            default:
                return super.remove(obj);
        }
    }

    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 3:
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    // Throws NullPointerException for a null collection before any entry is
                    // touched.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Fallback: collects the keys of all entries whose value is in the collection
                    // and removes them through the key set, so every matching entry goes, not just
                    // the first.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) abstractMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return abstractMap.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 3:
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Fallback keeps the keys whose value is in the collection and drops the rest:
                    // {a=1, b=2} retaining [1] removes b and returns true.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) abstractMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return abstractMap.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    public final int size() {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                // Kind 0 reads the multimap's totalSize field instead of counting.
                return ((CustomMultimap) obj).totalSize;
            case 1:
                return ((MultiValueMap) obj).size();
            case 2:
                return ((com.google.common.collect.f) obj).size();
            default:
                return ((AbstractMap) obj).size();
        }
    }
}
