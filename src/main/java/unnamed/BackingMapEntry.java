/*
 * Presents one slot of a HashMapBuilder's parallel key and value arrays as a Map.Entry that fails
 * fast: it records the builder's modCount when created, and getKey, getValue and setValue each
 * throw ConcurrentModificationException once that count has changed. setValue also requires the
 * builder to be mutable and allocates the values array on first write.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackingMapEntry implements Map.Entry, MutableEntryMarker {
    public final HashMapBuilder map;
    public final int index;
    public final int expectedModCount;

    public final void checkModCount() {
        // Compares against the snapshot taken in the constructor, so any change to the builder's
        // modCount after creation invalidates this entry.
        boolean z = this.map.modCount != this.expectedModCount;
        if (z) {
            throw new java.util.ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            // Equal to any Map.Entry with equal key and value, so it can match entries from other
            // map types.
            if (SecurityUtils.equalObjects(entry.getKey(), this.getKey())
                    && SecurityUtils.equalObjects(entry.getValue(), this.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        this.checkModCount();
        return this.map.keysArray[this.index];
    }

    @Override
    public final Object getValue() {
        this.checkModCount();
        Object[] objectArray = this.map.valuesArray;
        // getClass() throws NullPointerException when the values array has not been allocated, so
        // reading a value needs that array to exist.
        objectArray.getClass();
        return objectArray[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = this.getKey();
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counted as 0.
        int n = key != null ? key.hashCode() : 0;
        Object value = this.getValue();
        return n ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object object) {
        this.checkModCount();
        HashMapBuilder builder = this.map;
        builder.checkIsMutable();
        Object[] values = builder.valuesArray;
        // Values are allocated lazily, with the same length as the keys array so that index stays
        // valid in both.
        if (values == null) {
            int length = builder.keysArray.length;
            if (length < 0) {
                ErrorUtils.throwIllegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            builder.valuesArray = values;
        }
        int n = this.index;
        // The slot is overwritten in place and the old value is returned.
        Object previous = values[n];
        values[n] = object;
        return previous;
    }

    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }

    public BackingMapEntry(HashMapBuilder builder, int n) {
        if (builder == null) {
            throw new NullPointerException();
        }
        this.map = builder;
        this.index = n;
        // Snapshot checked by checkModCount on every read or write.
        this.expectedModCount = builder.modCount;
    }
}
