/*
 * Single callback that takes key bytes, a value and the MessageDigest they are to update.
 */
package unnamed;

import java.security.MessageDigest;

public interface DiskCacheKeyUpdater {
    void updateDiskCacheKey(byte[] key, Object value, MessageDigest digest);
}
