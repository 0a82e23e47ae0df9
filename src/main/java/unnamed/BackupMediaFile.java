package unnamed;

import java.io.File;
import java.io.IOException;

/** One file of a document in a local backup run: its size and time are taken when it is listed. */
public final class BackupMediaFile {
    public final File file;
    public final long size;
    public final long lastModified;

    public BackupMediaFile(File file) {
        this.file = file;
        this.size = file.length();
        this.lastModified = file.lastModified();
    }

    /** Fails when the file was changed or removed since it was listed. */
    public void checkUnchanged() throws IOException {
        if (file.length() != size || file.lastModified() != lastModified) {
            throw new IOException("File changed during backup: " + file.getName());
        }
    }
}
