/*
 * Immutable key and value pair that can be used as a Map.Entry. Equality and hashing cover both
 * the key and the value, and both may be null. setValue always throws, so the pair cannot be
 * changed through the entry interface.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntry implements Map.Entry, ReadOnlyMarker {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is limited to other ImmutableEntry instances. Any other Map.Entry holding the
        // same key and value compares false.
        if (!(obj instanceof ImmutableEntry)) {
            return false;
        }
        ImmutableEntry immutableEntry = (ImmutableEntry) obj;
        if (!EqualityChecks.areEqual(this.key, immutableEntry.key)) {
            return false;
        }
        return EqualityChecks.areEqual(this.value, immutableEntry.value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object obj = this.key;
        // A null key or value counts as hash 0. For example, a key hash of 2 and a value hash of 5
        // give 2*31+5 = 67.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.value;
        return iHashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        // Prints as MapEntry(key=..., value=...) using each part's toString, or "null".
        return "MapEntry(key=" + this.key + ", value=" + this.value + ")";
    }
}
