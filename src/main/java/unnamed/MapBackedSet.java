/*
 * Set whose elements are the keys of a TagArray: size, add, contains, remove, clear and iteration
 * go straight to the backing array, while bulk add, remove and retain check mutability first and
 * then use the superclass routines. EMPTY wraps TagArray.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends AbstractSetBase implements Serializable {

    public static final MapBackedSet EMPTY = new MapBackedSet(TagArray.EMPTY);

    public final TagArray backing;

    public MapBackedSet() {
        super(0);
        this.backing = new TagArray();
    }

    public MapBackedSet(int initialCapacity) {
        super(0);
        this.backing = new TagArray(initialCapacity);
    }

    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final boolean add(Object obj) {
        // Reports a change only when addKey returns a non-negative value.
        return this.backing.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass throws NullPointerException on a null collection before anything else runs.
        collection.getClass();
        this.backing.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        TagArray map = this.backing;
        map.getClass();
        return new TagArrayIterator(map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        TagArray map = this.backing;
        map.checkIsMutable();
        // A negative slot means the key is absent, so nothing is removed and false is returned.
        int h = map.findKey(obj);
        if (h < 0) {
            return false;
        }
        map.removeKeyAt(h);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }

    /**
     * Keeps the given TagArray itself, so changes made through this set or through the array are
     * seen by both; getClass rejects null.
     */
    public MapBackedSet(TagArray backing) {
        super(0);
        backing.getClass();
        this.backing = backing;
    }
}
