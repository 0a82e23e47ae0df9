/*
 * Array map that memoizes its hash code and resets the memo to 0 on each overridden mutation, so
 * hashCode recomputes only after a change.
 */
package unnamed;

public final class HashCachingArrayMap
extends ArrayMapBase {
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAll(ArrayMapBase map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public final int hashCode() {
        // Zero doubles as "not computed", so a map whose real hash is 0 recomputes on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final Object removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object object) {
        this.cachedHash = 0;
        return super.setValueAt(index, object);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }

    public HashCachingArrayMap(int capacity) {
        super(capacity);
    }
}
