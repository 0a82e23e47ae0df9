/*
 * Keeps sort choices in one of two stores: the keys FOLDER_BUCKET_SORTING and FOLDER_SORTING are
 * mapped to sync-preference keys held by CVDatabaseHandler and copied into the app preferences,
 * while every other key lives only in the app preferences. Writes run through runSafely, which
 * turns a runtime failure into a log entry and a toast, and reads fall back from the sync
 * preference to the app preference to DESCENDING_DATE. buildFolderOrderClause turns the
 * FOLDER_SORTING choice into SQL, and buildImageOrderClause combines a folder's own mode with the
 * global IMAGE_SORTING_NEW value.
 */
package unnamed;

import android.database.sqlite.SQLiteFullException;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.SORTBY;

/**
 * Builds the ORDER BY clauses for folders and pages and reads and writes the stored sort choices.
 * Read and write failures are logged; failed saves are reported to the user instead of being thrown.
 */
public abstract class SortOrderHelper {

    private static final String UNENCRYPTED_FOLDER_BUCKET_SORT_KEY = "document_sort";
    private static final String UNENCRYPTED_BUCKET_SORT_KEY = "bucket_sort";

    /** Run mutating work, swallowing and reporting failures. */
    public static boolean runSafely(Runnable work) {
        // Only RuntimeException is caught, so an Error still propagates; the caller learns of a
        // failure only through the false result.
        try {
            work.run();
            return true;
        } catch (RuntimeException e) {
            reportSaveError(e);
            return false;
        }
    }

    /**
     * Persist the sort choice without crashing. For keys with a mapped preference the choice is
     * also copied to the app preferences; that copy only logs on failure.
     */
    public static boolean writeSortOrder(final String key, final SORTBY sorting) {
        final String unencKey = preferenceKeyFor(key);
        // Mapped keys go to the sync preference, unmapped keys straight to the app preferences.
        boolean persisted = runSafely(new Runnable() {
            @Override
            public void run() {
                if (unencKey != null) {
                    CVDatabaseHandler.getInstance().setSyncPreference(unencKey, sorting.name());
                } else {
                    ModuleAppConfig.instance.getPreferenceHelper().putString(key, sorting.name());
                }
            }
        });
        // The failure was already reported by runSafely, so the copy is skipped.
        if (!persisted) {
            return false;
        }
        if (unencKey != null) {
            // Mapped keys also get the app-preference copy; if that copy fails, the method still
            // returns true.
            try {
                ModuleAppConfig.instance.getPreferenceHelper().putString(key, sorting.name());
            } catch (RuntimeException e) {
                logOrderingError("legacy_preference_copy", e);
            }
        }
        return true;
    }

    public static String preferenceKeyFor(String key) {
        // FOLDER_BUCKET_SORTING maps to document_sort and FOLDER_SORTING to bucket_sort; any other
        // key, including null, yields null.
        if ("FOLDER_BUCKET_SORTING".equals(key)) {
            return UNENCRYPTED_FOLDER_BUCKET_SORT_KEY;
        }
        if ("FOLDER_SORTING".equals(key)) {
            return UNENCRYPTED_BUCKET_SORT_KEY;
        }
        return null;
    }

    public static SORTBY readSortOrder(String key) {
        String unencKey = preferenceKeyFor(key);
        if (unencKey != null) {
            try {
                String stored = CVDatabaseHandler.getInstance().getSyncPreference(unencKey);
                if (stored != null) {
                    // A stored name must match a constant exactly and may not be one of the two
                    // DM_TYPE values; anything else falls through to the app preference.
                    for (SORTBY sortBy : SORTBY.values()) {
                        if (sortBy != SORTBY.DM_TYPE_ASCENDING
                                && sortBy != SORTBY.DM_TYPE_DESCENDING
                                && sortBy.name().equals(stored)) {
                            return sortBy;
                        }
                    }
                }
            } catch (RuntimeException e) {
                logOrderingError("shared_preference_read", e);
            }
        }

        try {
            PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
            // A missing value defaults to DESCENDING_DATE, and an unknown name makes valueOf
            // throw, which lands in the catch below with the same default.
            String name = prefs.prefs.getString(key, SORTBY.DESCENDING_DATE.name());
            return SORTBY.valueOf(name);
        } catch (RuntimeException e) {
            logOrderingError("legacy_preference_read", e);
            return SORTBY.DESCENDING_DATE;
        }
    }

    public static String buildFolderOrderClause() {
        // Also the result for any choice not listed in the switch, or when reading fails. Every
        // clause ends with bucket_id DESC, so rows tied on name or date keep a fixed order.
        String clause = " ORDER BY create_date DESC,bucket_id DESC";
        try {
            SORTBY sortBy = readSortOrder("FOLDER_SORTING");
            switch (sortBy) {
                case ASCENDING_NAME:
                    clause = " ORDER BY bucket_name ASC,bucket_id DESC";
                    break;
                case ASCENDING_DATE:
                    clause = " ORDER BY create_date ASC,bucket_id DESC";
                    break;
                case DESCENDING_NAME:
                    clause = " ORDER BY bucket_name DESC,bucket_id DESC";
                    break;
                case DESCENDING_DATE:
                    clause = " ORDER BY create_date DESC,bucket_id DESC";
                    break;
                case ITEM_SEQUENCE:
                    clause = " ORDER BY item_sequence , create_date DESC,bucket_id DESC";
                    break;
                case LAST_MODIFY_ASCENDING_DATE:
                    clause = " ORDER BY new_modification_date ASC,bucket_id DESC";
                    break;
                case LAST_MODIFY_DESCENDING_DATE:
                    clause = " ORDER BY new_modification_date DESC,bucket_id DESC";
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return clause;
    }

    /**
     * Build the image sort clause for a folder, falling back to the global image sorting value
     * when the folder has none.
     */
    public static String buildImageOrderClause(long bucketId) {
        String globalSort = null;
        try {
            // For a bucketId of zero or less, neither the folder mode nor the global value is
            // read, so the create_date clause is returned.
            String folderSort = bucketId > 0 ? CVDatabaseHandler.getInstance().getFolderSortingMode(bucketId) : null;
            if (bucketId > 0) {
                globalSort = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("IMAGE_SORTING_NEW", null);
            }
            // Example: a folder with no mode and a global value of ITEM_SEQUENCE becomes
            // manual_sorting and gets the item_sequence clause.
            if ((folderSort == null || folderSort.isEmpty())
                    && ("ITEM_SEQUENCE".equals(globalSort) || " ORDER BY item_sequence".equals(globalSort))) {
                // a global value of ITEM_SEQUENCE or a raw item_sequence clause means manual sorting
                folderSort = "manual_sorting";
            }
            if ("manual_sorting".equals(folderSort)) {
                return " ORDER BY item_sequence ASC,create_date ASC,image_id ASC";
            }
            if ("last_modified_desc".equals(folderSort)) {
                return " ORDER BY new_modification_date DESC,create_date ASC,image_id ASC";
            }
            // Any other folder mode, including an unknown one, uses creation order with image_id
            // as the tie-break.
            return " ORDER BY create_date ASC,image_id ASC";
        } catch (RuntimeException e) {
            logOrderingError("page_mode_read", e);
            // Unlike the other readers, this method rethrows after logging, so callers must handle
            // the failure.
            throw e;
        }
    }

    /**
     * Classify and log why the sort order could not be saved, then show a toast. Storage
     * exhaustion gets a storage-full message; anything else stays generic.
     */
    public static void reportSaveError(Exception exception) {
        // Logged before the toast, so the failure is recorded even when the toast cannot be shown.
        logOrderingError("save", exception);
        try {
            SyncFailure failure = SyncFailure.fromThrowable(exception);
            // Storage is judged full when the SyncFailure kind is DEVICE_FULL or findCause locates
            // an SQLiteFullException for the exception.
            boolean storageFull = failure != null && failure.kind == SyncFailure.Kind.DEVICE_FULL;
            if (!storageFull) {
                storageFull = SyncErrors.findCause(exception, SQLiteFullException.class) != null;
            }
            int resId = storageFull ? R.string.sort_storage_full : R.string.sort_save_failed;
            ToastHelper.showToast(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(resId));
        } catch (RuntimeException toastError) {
            // Never let error-reporting itself turn into a crash.
        }
    }

    public static void logOrderingError(String operation, Throwable throwable) {
        // The whole body is guarded: any runtime failure while logging is dropped, so callers
        // inside catch blocks never get a second exception from here.
        try {
            CloudSyncLogger logger = new CloudSyncLogger("LOCAL");
            // The phase name is the operation with an ordering_ prefix, for example ordering_save.
            logger.logPhase(true, "ordering_".concat(operation));
            SyncFailure failure = SyncFailure.fromThrowable(throwable);
            boolean storageFull = (failure != null && failure.kind == SyncFailure.Kind.DEVICE_FULL)
                    || SyncErrors.findCause(throwable, SQLiteFullException.class) != null;
            if (storageFull) {
                logger.logError(0, "ordering_storage_full", throwable);
            } else {
                AppUtils2.reportSyncFailure(throwable, logger, false, 0);
            }
        } catch (RuntimeException ignored) {
        }
    }
}
