package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final SelectionManager REGISTRY;

    static {
        // Object adapters keyed by type; each registration also drops any value adapter for that type.
        HashMap map = new HashMap<>();
        HashMap map1 = new HashMap<>();
        FallbackEncoder fallback = ColorUtils.FALLBACK;
        map.put(TypeAdapterRegistry.class, RegistryEncoder.INSTANCE);
        // The value map starts empty, so these removals only keep each type registered in one map.
        map1.remove(TypeAdapterRegistry.class);
        map.put(RegisteredRecord.class, RecordEncoder.INSTANCE);
        map1.remove(RegisteredRecord.class);
        map.put(RegisteredEntry.class, EntryEncoder.INSTANCE);
        map1.remove(RegisteredEntry.class);
        // Both maps are copied, so later changes to the locals do not reach the registry.
        REGISTRY = new SelectionManager(new HashMap(map), new HashMap(map1), fallback, 20);
    }
}
