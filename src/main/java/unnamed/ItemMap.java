/*
 * Keeps items in insertion order, keyed by the first of their ids, and the first item added for an
 * id wins.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemMap {

    public final LinkedHashMap entries;

    public ItemMap() {
        this.entries = new LinkedHashMap();
    }

    public ItemMap(ItemMapSnapshot snapshot) {
        this.entries = MapUtils.toLinkedHashMap(snapshot.entries);
    }

    /**
     * An item with an empty id array is ignored; for an id that is already present, the existing
     * entry stays.
     */
    public void addIfAbsent(KeyedItem item) {
        long[] ids = item.ids;
        if (ids.length > 0) {
            // Boxing to Long lets containsKey match the Long keys that put stores.
            Long firstId = ids[0];
            Map map = this.entries;
            if (map.containsKey(firstId)) {
                return;
            }
            map.put(item.ids[0], item);
        }
    }
}
