/*
 * Presents the keys of a navigable map held by a CustomMultimap as a NavigableSet. Lookups such as
 * ceiling and floor map to the map's key methods. Every range or descending view wraps the
 * matching sub-map with the same owner, so all views stay tied to the one backing map. The poll
 * methods remove keys through an iterator rather than through the map directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeyView extends SortedKeySetView implements NavigableSet {
    /**
     * Passed to every derived view so that each new view is built over the same multimap.
     */
    public final CustomMultimap owner2;

    public NavigableKeyView(CustomMultimap customMultimap, NavigableMap navigableMap) {
        this.owner2 = customMultimap;
        super(customMultimap, navigableMap);
    }

    @Override
    public final NavigableMap getSortedMap() {
        // The constructor accepts only a NavigableMap, so casting the stored map back cannot fail
        // for views built here.
        return (NavigableMap) (SortedMap) this.map;
    }

    @Override
    public final Object ceiling(Object e) {
        return this.getSortedMap().ceilingKey(e);
    }

    @Override
    public final Iterator descendingIterator() {
        return ((KeySetView)this.descendingSet()).iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        NavigableMap navigableMap = this.getSortedMap().descendingMap();
        return new NavigableKeyView(this.owner2, navigableMap);
    }

    @Override
    public final Object floor(Object e) {
        return this.getSortedMap().floorKey(e);
    }

    @Override
    public final NavigableSet headSet(Object toElement, boolean inclusive) {
        NavigableMap navigableMap = this.getSortedMap().headMap(toElement, inclusive);
        return new NavigableKeyView(this.owner2, navigableMap);
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        // Single-argument forms follow SortedSet: headSet excludes its bound, subSet includes the
        // lower bound and excludes the upper, and tailSet includes its bound.
        return this.headSet(toElement, false);
    }

    @Override
    public final Object higher(Object e) {
        return this.getSortedMap().higherKey(e);
    }

    @Override
    public final Object lower(Object e) {
        return this.getSortedMap().lowerKey(e);
    }

    @Override
    public final Object pollFirst() {
        Object object;
        // Removing through the iterator, rather than the map, lets the multimap's own iterator
        // handle the removal; an empty set returns null.
        NestedCollectionIterator iterator = (NestedCollectionIterator)this.iterator();
        if (iterator.hasNext()) {
            object = iterator.next();
            iterator.remove();
        } else {
            object = null;
        }
        return object;
    }

    @Override
    public final Object pollLast() {
        Object object;
        // The last key is taken as the first key of the descending view, whose iterator removes it
        // from the same backing map.
        Iterator iterator = this.descendingIterator();
        if (iterator.hasNext()) {
            object = iterator.next();
            iterator.remove();
        } else {
            object = null;
        }
        return object;
    }

    @Override
    public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        NavigableMap navigableMap = this.getSortedMap().subMap(fromElement, fromInclusive, toElement, toInclusive);
        return new NavigableKeyView(this.owner2, navigableMap);
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return this.subSet(fromElement, true, toElement, false);
    }

    @Override
    public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
        NavigableMap navigableMap = this.getSortedMap().tailMap(fromElement, inclusive);
        return new NavigableKeyView(this.owner2, navigableMap);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return this.tailSet(fromElement, true);
    }
}
