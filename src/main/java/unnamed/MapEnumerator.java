/*
 * Enumerates HashMaps, one per nextElement call, while the shared index stays below 4. In mode 0
 * each map indexes the TableEntry objects of EntryTables.groups[index] by their key; any other
 * mode returns an empty map. Both modes advance the same index.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

public final class MapEnumerator implements Enumeration {
    public int index;
    public final int mode;

    public MapEnumerator(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean hasMoreElements() {
        switch (this.mode) {
            case 0:
                int index0 = this.index;
                TableEntry[] table0 = EntryTables.entries;
                if (index0 < 4) {
                    return true;
                }
                return false;
            default:
                int index1 = this.index;
                TableEntry[] table1 = EntryTables.entries;
                if (index1 < 4) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object nextElement() {
        switch (this.mode) {
            case 0:
                HashMap map0 = new HashMap();
                for (TableEntry entry0 : EntryTables.groups[this.index]) {
                    // A later entry with a key already seen replaces the earlier one.
                    map0.put(entry0.key, entry0);
                }
                this.index++;
                return map0;
            default:
                this.index++;
                return new HashMap();
        }
    }
}
