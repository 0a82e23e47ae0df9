package unnamed;

import java.util.HashMap;

public final class ObjectRegistry extends IterableEntryMap {
	public final HashMap cache;

	public ObjectRegistry() {
		this.cache = new HashMap();
	}

	/**
	 * Lookups read only from cache, never from the superclass.
	 */
	@Override
	public final LinkedMapEntry getEntry(Object obj) {
		return (LinkedMapEntry) this.cache.get(obj);
	}

	/**
	 * Removes the key from both the superclass and cache, so getEntry stops returning it.
	 */
	@Override
	public final Object remove(Object obj) {
		Object removed = super.remove(obj);
		this.cache.remove(obj);
		return removed;
	}
}
