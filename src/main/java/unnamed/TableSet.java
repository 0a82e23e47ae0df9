/*
 * Copies the four maps of a FeatureFlags into new HashMaps, so later additions or removals in
 * either object's maps do not affect the other.
 */
package unnamed;

import java.util.HashMap;

public final class TableSet {
    public final HashMap byName;
    public final HashMap byId;
    public final HashMap byKey;
    public final HashMap byValue;

    public TableSet(FeatureFlags flags) {
        byName = new HashMap<>((HashMap) flags.nameMap);
        byId = new HashMap<>((HashMap) flags.idMap);
        byKey = new HashMap<>((HashMap) flags.keyMap);
        byValue = new HashMap<>((HashMap) flags.valueMap);
    }
}
