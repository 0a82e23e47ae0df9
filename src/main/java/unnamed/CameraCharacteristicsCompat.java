/*
 * Wraps one camera's CameraCharacteristics and reads keys from it. Values are cached in valueCache
 * once non-null, except for keys in the keys set, which are always read fresh. Reads that throw
 * AssertionError are logged and yield null instead of propagating. The constructor also prepares
 * eight lazily computed values through CharacteristicsLoader, all in PUBLICATION mode: an
 * initializer may run on several threads at once, but only the first published result is kept.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.ArrayMap;

import java.util.Set;

import kotlin.LazyThreadSafetyMode;

public final class CameraCharacteristicsCompat implements CameraCharacteristicsHolder {
    public final String cameraId;
    public final CameraCharacteristics characteristics;
    public final MetadataSource metadataSource;
    public final Set keys;
    /**
     * Guarded by synchronizing on the map itself, since ArrayMap is not thread-safe.
     */
    public final ArrayMap valueCache;
    public final ArrayMap listCache;
    public final LazyValue lazyAvailableKeys;
    public final LazyValue lazyPhysicalIds;
    public final LazyValue lazyVendorIds;

    public CameraCharacteristicsCompat(String cameraId, CameraCharacteristics cameraCharacteristics, MetadataSource metadataSource, Set keys) {
        this.cameraId = cameraId;
        this.characteristics = cameraCharacteristics;
        this.metadataSource = metadataSource;
        this.keys = keys;
        this.valueCache = new ArrayMap();
        this.listCache = new ArrayMap();
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        this.lazyAvailableKeys = LazyUtils.lazy(lazyThreadSafetyMode, new CharacteristicsLoader(this, 0));
        LazyUtils.lazy(lazyThreadSafetyMode, new CharacteristicsLoader(this, 1));
        LazyUtils.lazy(lazyThreadSafetyMode, new CharacteristicsLoader(this, 2));
        LazyUtils.lazy(lazyThreadSafetyMode, new CharacteristicsLoader(this, 3));
        this.lazyPhysicalIds = LazyUtils.lazy(lazyThreadSafetyMode, new CharacteristicsLoader(this, 4));
        LazyUtils.lazy(lazyThreadSafetyMode, new CharacteristicsLoader(this, 5));
        LazyUtils.lazy(lazyThreadSafetyMode, new CharacteristicsLoader(this, 6));
        this.lazyVendorIds = LazyUtils.lazy(lazyThreadSafetyMode, new CharacteristicsLoader(this, 7));
    }

    @Override // unnamed.CameraCharacteristicsHolder
    public final Object get(ClassRef classRef) {
        if (classRef.equals(Reflection.getClassRef(CameraCharacteristics.class))) {
            return this.characteristics;
        }
        return null;
    }

    public final Object getCharacteristic(CameraCharacteristics.Key key) {
        Object value;
        // Keys in this set are read directly each time; all others are cached once non-null.
        if (this.keys.contains(key)) {
            try {
                value = this.characteristics.get(key);
            } catch (AssertionError unused) {
                ErrorLogger2.log("Failed to get characteristic for ", key, ": Framework throw an AssertionError");
                return null;
            }
        } else {
            // The lock covers only the map reads and writes. The framework call runs outside it,
            // so two threads that miss the same key may both fetch it and both store it.
            synchronized (this.valueCache) {
                value = this.valueCache.get(key);
            }
            // A null result is not stored, so a key the device lacks is fetched again on every
            // call.
            if (value == null) {
                try {
                    Object fetched = this.characteristics.get(key);
                    if (fetched != null) {
                        value = fetched;
                        synchronized (this.valueCache) {
                            this.valueCache.put(key, fetched);
                        }
                    } else {
                        value = fetched;
                    }
                } catch (AssertionError unused2) {
                    ErrorLogger2.log("Failed to get characteristic for ", key, ": Framework throw an AssertionError");
                    return null;
                }
            }
        }
        return value;
    }
}
