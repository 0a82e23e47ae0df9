/*
 * Multimap whose backing map decides which views it hands out: navigable, sorted or plain map and
 * set views, each built over this instance and the current map. totalSize is kept next to the map
 * and reset to 0 when everything is cleared.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class CustomMultimap extends AbstractMultimapBase implements Serializable {
	public transient Map map;
	public transient int totalSize;
	public transient EntriesView entries;

	@Override
	public final Map createAsMapView() {
		Map map = this.map;
		// NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
		// Swapping the checks would never produce the navigable view.
		if (map instanceof NavigableMap) {
			return new NavigableMapView(this, (NavigableMap) map);
		}
		if (map instanceof SortedMap) {
			return new SortedMapView(this, (SortedMap) map);
		}
		return new PlainMapView(this, map);
	}

	@Override
	public final Set createEntrySetView() {
		Map map = this.map;
		if (map instanceof NavigableMap) {
			return new NavigableMapSetView(this, (NavigableMap) map);
		}
		if (map instanceof SortedMap) {
			return new SortedMapSetView(this, (SortedMap) map);
		}
		return new MapSetView(this, map);
	}

	/**
	 * Removes all key-value pairs from the multimap.
	 */
	public final void clearAll() {
		Map map = this.map;
		// Each value collection is emptied before the map itself, so any reference to one of those
		// collections held elsewhere also sees it empty.
		for (Collection collection : (Collection<Collection>) map.values()) {
			collection.clear();
		}
		map.clear();
		totalSize = 0;
	}

	public CustomMultimap() {
		super(0);
	}
}
