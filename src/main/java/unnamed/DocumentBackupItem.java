package unnamed;

import java.util.ArrayList;

/** One document (folder row) of a local backup run with the files that belong to it. */
public final class DocumentBackupItem {
    public final long modificationDate;
    public final ArrayList<BackupMediaFile> files = new ArrayList<>();

    public DocumentBackupItem(long modificationDate) {
        this.modificationDate = modificationDate;
    }
}
