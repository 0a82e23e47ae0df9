/*
 * Exposes the keys of a KeyedArrayMap as a java.util.Set view. Lookups and removals go straight to
 * the map, so changes show in both. Adding through the view is refused. Size, membership and bulk
 * operations use the map's key helpers, while hashing and arrays walk the keys by index.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {

    public final KeyedArrayMap backingMap;
    
    public MapKeySet(KeyedArrayMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final boolean add(Object obj) {
        // Always throws, so keys cannot be added through the view.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final void clear() {
        backingMap.clear();
    }
    
    @Override
    public final boolean contains(Object obj) {
        return backingMap.containsKey(obj);
    }
    
    @Override
    public final boolean containsAll(Collection collection) {
        return backingMap.containsAllKeys(collection);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Set) {
                Set that = (Set) obj;
                try {
                    // The sets are equal when the sizes match and every element of the other set
                    // is a key here, e.g. keys {a,b} equal any set {b,a}.
                    return this.backingMap.mapSize == that.size() && this.backingMap.containsAllKeys(that);
                } catch (NullPointerException exception) {
                    // incompatible elements make the sets unequal
                } catch (ClassCastException exception) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SimpleKeyedMap _backingMap = backingMap;

        int result = 0;
        // Sums the key hashes, counting null as 0, so that equal sets hash alike under the Set
        // contract.
        for (int i = _backingMap.mapSize - 1; i >= 0; --i) {
            Object obj = _backingMap.keyAt(i);
            result += obj != null ? obj.hashCode() : 0;
        }
        return result;
    }
    
    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty() ;
    }
    
    @Override
    public final Iterator iterator() {
        return new MapIterator(backingMap, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        SimpleKeyedMap _backingMap = backingMap;
        
        // indexOfKey returns a negative value for an absent key, which yields false.
        int index = _backingMap.indexOfKey(obj);
        if (index >= 0) {
            _backingMap.removeAt(index);
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public final boolean removeAll(Collection collection) {
        return backingMap.removeAllKeys(collection);
    }
    
    @Override
    public final boolean retainAll(Collection collection) {
        return backingMap.retainAllKeys(collection);
    }
    
    @Override
    public final int size() {
        return backingMap.mapSize;
    }
    
    @Override
    public final Object[] toArray() {
        SimpleKeyedMap _backingMap = backingMap;

        Object[] result = new Object[_backingMap.mapSize];
        for (int i = 0; i < result.length; ++i) {
            result[i] = _backingMap.keyAt(i);
        }
        return result;
    }

    @Override
    public final Object[] toArray(Object[] target) {
        SimpleKeyedMap map = this.backingMap;

        int size = map.mapSize;
        Object[] array;
        if (target.length < size) {
            // A target that is too short is replaced by a new array of the same component type,
            // sized to the map.
            array = (Object[]) Array.newInstance(target.getClass().getComponentType(), size);
        } else array = target;

        for (int i = 0; i < size; ++i) {
            array[i] = map.keyAt(i);
        }

        // When the target is larger, a single null marks the end, e.g. 3 keys in a length-5 target
        // set slot 3 to null and leave slot 4 unchanged.
        if (array.length > size)
            array[size] = null;

        return array;
    }
}
