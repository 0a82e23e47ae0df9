package unnamed;

import java.util.function.ToLongFunction;

/** Sort key of a backup document: its modification date. */
public final class ModificationDateExtractor implements ToLongFunction<DocumentBackupItem> {
    @Override
    public long applyAsLong(DocumentBackupItem document) {
        return document.modificationDate;
    }
}
