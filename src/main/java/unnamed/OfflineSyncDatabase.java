package unnamed;

import com.cv.bellafen.common.db.AbstractSyncDatabase;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * A copied database file (the cloud sync snapshot, a backup's database copy) opened read and
 * merged row by row. The base's callbacks are empty, so the copy keeps its own schema.
 */
public final class OfflineSyncDatabase extends AbstractSyncDatabase {

    public OfflineSyncDatabase(ModuleAppConfig context, String databaseName) {
        super(context, databaseName);
    }
}
