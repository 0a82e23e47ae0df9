/*
 * Edits one cache entry by handing out output streams to the entry's dirty file for each value
 * index, and commits through DiskCache.complete. For entries that were never readable, it records
 * which indices were written.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DiskCacheEditor {
    public final Entry entry;
    public final DiskCache journal;
    public final boolean[] writtenIndices;
    public boolean committed;

    public DiskCacheEditor(DiskCache journal, Entry entry) {
        this.journal = journal;
        this.entry = entry;
        // The tracking array exists only for unreadable entries and is sized to the journal's
        // value count, so i must lie in 0 to valueCount minus 1.
        this.writtenIndices = entry.readable ? null : new boolean[journal.valueCount];
    }

    public final void commit() throws IOException {
        DiskCache.complete(this.journal, this, false);
    }

    public final OutputStream newOutputStream(int i) {
        OutputStream outputStream;
        synchronized (this.journal) {
            // Only the entry's current editor may write, and this check runs under the journal's
            // lock.
            if (this.entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!this.entry.readable) {
                this.writtenIndices[i] = true;
            }
            File outputFile = this.entry.getDirtyFile(i);
            try {
                outputStream = new EditOutputStream(this, new FileOutputStream(outputFile));
            } catch (FileNotFoundException e) {
                this.journal.directory.mkdirs();
                try {
                    outputStream = new EditOutputStream(this, new FileOutputStream(outputFile));
                } catch (FileNotFoundException e2) {
                    return DiskCache.NULL_OUTPUT_STREAM;
                }
            }
        }
        return outputStream;
    }
}
