/*
 * Presents the stored pairs of a KeyValueArrayMap as a read-only list of immutable map entries.
 * Keys and values are read straight from the map's flat array, and the size always follows the
 * map's current size.
 */
package unnamed;

import java.util.AbstractMap;

public final class ArrayEntryList extends FrozenList {
    public final KeyValueArrayMap source;

    public ArrayEntryList(KeyValueArrayMap arrayMap) {
        this.source = arrayMap;
    }

    @Override
    public final boolean isImmutable() {
        return true;
    }

    @Override // java.util.List
    public final Object get(int i) {
        KeyValueArrayMap arrayMap = this.source;
        IndexChecks.checkIndex(i, arrayMap.size);
        // Pair i sits at array slots 2i and 2i+1, so for i = 1 the key is array[2] and the value
        // is array[3].
        Object obj = arrayMap.array[i * 2];
        // The getClass calls throw NullPointerException if the key or value slot holds null.
        obj.getClass();
        Object obj2 = arrayMap.array[(i * 2) + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.source.size;
    }
}
