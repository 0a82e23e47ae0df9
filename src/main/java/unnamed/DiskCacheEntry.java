/*
 * Holds the state of one cache key: two clean file paths and their .tmp counterparts under the
 * cache directory, their sizes, the readable and writable flags, the current editor and a sequence
 * number. newEditor returns a CacheItem only when the entry is readable, not writable and has no
 * editor, and only if both clean files still exist.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
    public final Cache2 cache;
    public final String key;
    public final long[] sizes;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean writable;
    public SyncHolder currentEditor;
    public int sequenceNumber;

    public DiskCacheEntry(final Cache2 cache, final String key) {
        this.cache = cache;
        this.key = key;
        this.sizes = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // The builder is cut back to the key plus a dot after each index. For key abc, index 0
        // gives abc.0 and abc.0.tmp, and index 1 gives abc.1 and abc.1.tmp.
        final StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        final int length = sb.length();
        for (int i = 0; i < 2; ++i) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final CacheItem newEditor() {
        if (!this.readable || this.currentEditor != null || this.writable) {
            return null;
        }
        final ArrayList cleanFiles = this.cleanFiles;
        final int size = cleanFiles.size();
        int i = 0;
        while (i < size) {
            final CachePath file = (CachePath) cleanFiles.get(i);
            final Cache2 cache = this.cache;
            if (!cache.fileSystem.exists(file)) {
                try {
                    // removeEntry may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.removeEntry(this);
                }
                catch (IOException ex) {}
                return null;
            }
            ++i;
        }
        // Each editor handed out raises the sequence number by one.
        ++this.sequenceNumber;
        return new CacheItem(this.cache, this);
    }
}
