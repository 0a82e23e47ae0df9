package unnamed;

/**
 * Class that deals with merging maps.
 */
public final class MapMerger {

    /**
     * Merges the second map into the first one, copying the first map if it is not mutable.
     * The contents of the received maps will override the contents of the initial map.
     */
    public static MutableLinkedMap mergeMaps(Object baseMap, Object newMap) {

        // Both arguments must be MutableLinkedMap, or the casts throw.
        var baseMapValue = (MutableLinkedMap) baseMap;
        var newMapValue = (MutableLinkedMap) newMap;

        // An empty new map returns the base map unchanged and uncopied.
        if (!newMapValue.isEmpty()) {
            // An immutable base is copied first, so the caller's map is never changed in that
            // case.
            var updateMap = !baseMapValue.mutable ? baseMapValue.mutableCopy() : baseMapValue;
            updateMap.ensureMutable();
            if (!newMapValue.isEmpty()) {
                updateMap.putAll(newMapValue);
            }

            return updateMap;
        }
        return baseMapValue;
    }
}
