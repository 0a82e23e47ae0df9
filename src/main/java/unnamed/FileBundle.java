package unnamed;

import java.io.File;

/**
 * Groups a loader with a source file and its target file.
 */
public final class FileBundle {
    public final SyncPair loader;
    public final File sourceFile;
    public final File targetFile;

    public FileBundle(SyncPair startup_lock, File file, File file2) {
        this.loader = startup_lock;
        this.sourceFile = file;
        this.targetFile = file2;
    }
}
