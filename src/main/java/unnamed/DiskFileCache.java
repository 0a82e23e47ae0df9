/*
 * Writes resources to disk under cache keys and looks up each key's file.
 */
package unnamed;

import java.io.File;

public interface DiskFileCache {
    void write(CacheKey cacheKey, ResourceHolder resourceHolder);

    File getFile(CacheKey cacheKey);
}
