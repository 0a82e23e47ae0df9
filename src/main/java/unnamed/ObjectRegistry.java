package unnamed;

import java.util.HashMap;

public final class ObjectRegistry extends IterableEntryMap {
	public final HashMap cache;

	public ObjectRegistry() {
		this.cache = new HashMap();
	}

	/**
	 * Lookups read from cache first, then fall back to the superclass and cache the result.
	 */
	@Override
	public final LinkedMapEntry getEntry(Object obj) {
		LinkedMapEntry entry = (LinkedMapEntry) this.cache.get(obj);
		if (entry == null) {
			entry = super.getEntry(obj);
			if (entry != null) {
				this.cache.put(obj, entry);
			}
		}
		return entry;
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
