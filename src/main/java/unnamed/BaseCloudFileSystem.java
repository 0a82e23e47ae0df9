/*
 * Base for a cloud storage provider: subclasses supply the remote operations (listing, metadata,
 * upload, download, delete, change cursors, locks), while this class keeps an in-memory cache of
 * each sync location's listing and mirrors it into the cloud_files_map_v2 table. listFiles is the
 * only method that fills the cache, calling loadFiles on a miss. The lookups by id, name, revision
 * and fingerprint read only what is already cached. Folder settings live in shared preferences
 * under keys prefixed with the account type's display name, and resetAndInvalidate wipes settings,
 * cache and stored table entries together.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class BaseCloudFileSystem {
    /**
     * Consulted by checkGuard through check(); it is public and non-final, so it can be replaced
     * after construction.
     */
    public Checkable2 guard = new CoroutineErrors();
    /**
     * Its type supplies both the logger name and the prefix of every settings key this instance
     * reads.
     */
    public final CloudAccount account;
    /**
     * Named after the account type; resetAndInvalidate logs its invalidation phase here.
     */
    public CloudSyncLogger syncEvents;
    // cached remote files per sync location
    public HashMap<SYNC_REMOTE_LOC, ArrayList<FSFileModel>> filesByLocation = new HashMap<>();

    /**
     * Both stay null until loadSyncedIds fills them.
     */
    public HashSet<String> syncedFolderIds;
    public HashSet<String> syncedImageIds;

    /** Receives progress of long remote calls; the sync engine sets it to its reportProgress. */
    public interface ProgressCallback {
        void onProgress(int progress, int max, boolean indeterminate, String message,
                        com.cv.bellafen.cloudsystem.sync.SyncUtility.SyncOperation operation);
    }

    public ProgressCallback progressCallback;

    /** Puts the staged upload file's path under the bundle key the sync engine reads back. */
    public static FSFileModel attachUploadFile(FSFileModel result, File staged) {
        return result.putIntoBundle(FSFileModel.UPLOAD_TEMP_FILE_KEY, staged.getPath());
    }

    /**
     * account must be non-null, since its type is read here for the logger name.
     */
    public BaseCloudFileSystem(CloudAccount account) {
        this.account = account;
        this.syncEvents = new CloudSyncLogger(account.type.name());
    }

    /**
     * Keys are stored as the type's display name, an underscore, then key: for display name A and
     * key p the stored key is A_p, matching what readSetting builds. A null or empty value is
     * ignored, so this can never blank out an existing setting.
     */
    public static void storeSetting(SType type, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            key = type.getDisplayName() + "_" + key;
            ModuleAppConfig.instance.getPreferenceHelper().putString(key,  value);
        }
    }

    /**
     * Removes only the keys built from each SYNC_REMOTE_LOC path; settings saved under any other
     * key stay.
     */
    public static void clearSettings(final SType type) {
        for (SYNC_REMOTE_LOC path : SYNC_REMOTE_LOC.values()) {
            String key = type.getDisplayName() + "_" + path.getPath();
            ModuleAppConfig.instance.getPreferenceHelper().remove(key);
        }
    }

    public static String readSetting(SType type, String key) {
        key = type.getDisplayName() + "_" + key;
        return ModuleAppConfig.instance.getPreferenceHelper().getString(key);
    }

    /**
     * Only the first cached file with a matching document id is removed, from both the cache list
     * and the local database. When the location isn't cached or no id matches, neither is touched.
     * The database row is deleted using the passed-in file, not the cached one.
     */
    public final void removeFile(FSFileModel file, SYNC_REMOTE_LOC folder) {
        ArrayList<FSFileModel> files = filesByLocation.get(folder);
        if (files == null) {
            return;
        }

        Iterator iterator = files.iterator();
        while (iterator.hasNext()) {
            FSFileModel existing = (FSFileModel) iterator.next();
            if (TextUtils.equals(existing.getDocID(), file.getDocID())) {
                iterator.remove();
                LocalDatabase.getInstance().deleteCloudFile(file, folder);
                return;
            }
        }
    }

    /**
     * Returns the cached list itself, not a copy, so removeFile's edits show up in later results.
     * On a miss, the subclass listing is sorted and cached before the table is rewritten; if a
     * database insert then throws, the transaction rolls back but the list stays cached, so the
     * next call returns it without writing the table again.
     */
    public final ArrayList<FSFileModel> listFiles(SYNC_REMOTE_LOC syncLocation) {
        ArrayList<FSFileModel> cache = filesByLocation.get(syncLocation);
        if (cache != null) {
            return cache;
        }

        ArrayList<FSFileModel> files = loadFiles(syncLocation);
        // Sorting once here fixes the order every cached reader sees, which decides which entry
        // findFileByName returns first.
        Collections.sort(files, new OrderingComparator(4));
        filesByLocation.put(syncLocation, files);

        SQLiteOpenHelper db = LocalDatabase.getInstance();
        // Locks on the shared helper so other code synchronizing on it can't interleave with this
        // delete-and-insert.
        synchronized(db) {
            SQLiteDatabase sqldb = db.getWritableDatabase();
            sqldb.beginTransaction();
            try {
                // Clears this location's previous rows first so the table holds exactly the new
                // listing.
                sqldb.delete("cloud_files_map_v2", "cloud_files_dir_path=?", new String[]{syncLocation.name()});
                // An empty listing still gets one row whose key and directory are both the
                // location name and which carries no data column, so an empty result is recorded
                // rather than leaving no rows.
                if (files.isEmpty()) {
                    ContentValues dummy = new ContentValues();
                    dummy.put("cloud_files_map_primary_key_file_id", syncLocation.name());
                    dummy.put("cloud_files_dir_path", syncLocation.name());
                    sqldb.insertOrThrow("cloud_files_map_v2", null, dummy);
                } else {
                    for (FSFileModel file : files) {
                        ContentValues record = new ContentValues();
                        record.put("cloud_files_map_primary_key_file_id", LocalDatabase.buildFileKey(file, syncLocation.name()));
                        record.put("cloud_files_dir_path", syncLocation.name());
                        // Each row stores the whole file model as JSON, keyed by
                        // LocalDatabase.buildFileKey.
                        record.put("cloud_files_data", (new Gson()).toJson(file));
                        sqldb.insertOrThrow("cloud_files_map_v2", null, record);
                    }
                }
                sqldb.setTransactionSuccessful();
            } finally {
                sqldb.endTransaction();
            }
        }
        return files;
    }

    public abstract ArrayList<FSFileModel> loadFiles(SYNC_REMOTE_LOC syncLocation);

    public abstract FSFileModel getMetadata(String fileId);

    /**
     * Case-insensitive, returning the first match in listing order and loading the location if it
     * isn't cached. A null name makes every comparison throw, which is caught, so the result is
     * null.
     */
    public final FSFileModel findFileByName(SYNC_REMOTE_LOC syncLocation, String name) {
        ArrayList<FSFileModel> files = listFiles(syncLocation);
        for (FSFileModel file : files) {
            boolean matches = false;
            try {
                matches = name.equalsIgnoreCase(file.getDocName());
            } catch (Exception e) {
            }
            if (matches) {
                return file;
            }
        }
        return null;
    }

    public abstract FSFileModel upload(SYNC_REMOTE_LOC syncLocation, String filePath) throws DSException;

    // location whose cached files contain the given document id
    public final SYNC_REMOTE_LOC findLocByFileId(String fileId) {
        if (fileId == null) {
            return null;
        }

        // Searches only locations already cached and never loads one. Because this is a HashMap,
        // the order of locations, and so which one wins when an id appears in two, is unspecified.
        for (Map.Entry<SYNC_REMOTE_LOC, ArrayList<FSFileModel>> entry : this.filesByLocation.entrySet()) {
            for (FSFileModel file : entry.getValue()) {
                if (fileId.equals(file.getDocID())) {
                    return entry.getKey();
                }
            }
        }

        return null;
    }

    public abstract ChangeResult getChanges(String cursor) throws DSException;

    public final void checkGuard() {
        this.guard.check();
    }

    public void clearCache() {
        this.filesByLocation.clear();
    }

    public abstract FSFileModel acquireLock(SYNC_REMOTE_LOC location);

    public abstract boolean supportsConditionalUpload(FSFileModel file, long length);

    /**
     * The first cached file with the same document id decides: true only when the names match and
     * the fingerprints are equal. A file whose id isn't cached counts as changed.
     * file.fingerprint() must not return null, since equals is called on it.
     */
    public final boolean isUnchanged(FSFileModel file) {
        for (ArrayList<FSFileModel> files : this.filesByLocation.values()) {
            for (FSFileModel cached : files) {
                if (Objects.equals(file.getDocID(), cached.getDocID())) {
                    return Objects.equals(file.getDocName(), cached.getDocName())
                            && file.fingerprint().equals(cached.fingerprint());
                }
            }
        }

        return false;
    }

    /**
     * False for a null id or a null or empty revision. Otherwise the first cached file with that
     * id decides by exact string equality with its revision, and an id not in the cache gives
     * false.
     */
    public final boolean hasSameRevision(String fileId, String revision) {
        if (fileId != null && revision != null && !revision.isEmpty()) {
            for (ArrayList<FSFileModel> files : this.filesByLocation.values()) {
                for (FSFileModel file : files) {
                    if (fileId.equals(file.getDocID())) {
                        return revision.equals(file.revision);
                    }
                }
            }
        }
        return false;
    }

    public abstract String getLatestCursor() throws DSException;

    /**
     * Compares folderId with the stored folder setting of only these three locations, in this
     * fixed order; findLocByStoredPath does the same over every location.
     */
    public final SYNC_REMOTE_LOC findLocByPath(String folderId) {
        if (folderId == null) {
            return null;
        }

        String path = folderId;
        SYNC_REMOTE_LOC[] syncLocationsToCache = new SYNC_REMOTE_LOC[]{SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION, SYNC_REMOTE_LOC.RESULT_IMG_LOCATION, SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION};
        for (int i = 0; i < 3; i++) {
            SYNC_REMOTE_LOC syncLocation = syncLocationsToCache[i];
            if (path.equals(readSetting(this.account.type, syncLocation.getPath()))) {
                return syncLocation;
            }
        }

        return null;
    }

    /**
     * Order: preference keys, then the in-memory cache, then the stored table via
     * clearCloudFilesMap, so the next listFiles reloads from the provider. The phase is logged
     * only after all three return.
     */
    public void resetAndInvalidate() {
        clearSettings(this.account.type);
        this.clearCache();
        LocalDatabase.getInstance().clearCloudFilesMap();
        this.syncEvents.logPhase(true, "folder_discovery_invalidated");
    }

    /**
     * Walks every SYNC_REMOTE_LOC in declaration order and returns the first whose stored setting
     * equals folderId, or null.
     */
    public final SYNC_REMOTE_LOC findLocByStoredPath(String folderId) {
        if (folderId == null) {
            return null;
        }

        for (SYNC_REMOTE_LOC path : SYNC_REMOTE_LOC.values()) {
            if (folderId.equals(readSetting(this.account.type, path.getPath()))) {
                return path;
            }
        }

        return null;
    }

    /**
     * Skipped entirely when either the remote checksum or its algorithm is empty. One named
     * algorithm is hashed with computeSha256, and the others go to computeFileDigest by name; the
     * comparison ignores case. Any throwable, including the mismatch failure and checked
     * exceptions from hashing, leaves through rethrowUnchecked unwrapped.
     */
    public static void verifyChecksum(FSFileModel remote, File temp) {
        try {
            if (!TextUtils.isEmpty(remote.checksum) && !TextUtils.isEmpty(remote.checksumAlgorithm)) {
                String hash;
                if ("DROPBOX".equals(remote.checksumAlgorithm)) {
                    hash = CommonUtils.computeSha256(temp);
                } else {
                    hash = CommonUtils.computeFileDigest(temp, remote.checksumAlgorithm);
                }

                if (!remote.checksum.equalsIgnoreCase(hash)) {
                    // A mismatch is raised as a SyncFailure built from an IOException; the catch
                    // below passes it on unchanged.
                    throw SyncFailure.fromCloudException(new IOException("Cloud content changed during download"));
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Runs while either set is null, so a listing that fails leaves them null for the next call.
     * Lists three locations, loading any not yet cached.
     * Names that fail the first parse are retried with true, taking only the folder id.
     */
    public final void loadSyncedIds() {
        if (this.syncedFolderIds == null || this.syncedImageIds == null) {
            // Each listFiles call may go to the provider, and a throw from any of them happens
            // before the sets are assigned.
            ArrayList originals = this.listFiles(SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION);
            ArrayList results = this.listFiles(SYNC_REMOTE_LOC.RESULT_IMG_LOCATION);
            ArrayList documents = this.listFiles(SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION);
            this.syncedFolderIds = new HashSet<String>();
            this.syncedImageIds = new HashSet<>();
            ArrayList all = new ArrayList();
            all.addAll(originals);
            all.addAll(results);
            all.addAll(documents);

            for (Object o : all) {
                FSFileModel f = (FSFileModel) o;
                // false is the first parse mode; the folder_id and image_id keys read below come
                // from its result.
                ContentValues values = CoroutineContextCheck.parseFileNameToValues(f.getDocName(), false);

                if (values != null) {
                    String folders = values.getAsString("folder_id");
                    if (!TextUtils.isEmpty(folders)) {
                        this.syncedFolderIds.add(folders);
                    }

                    String page = values.getAsString("image_id");
                    if (!TextUtils.isEmpty(page)) {
                        this.syncedImageIds.add(page);
                    }
                } else {
                    ContentValues docValues = CoroutineContextCheck.parseFileNameToValues(f.getDocName(), true);
                    if (docValues != null) {
                        String docFolderId = docValues.getAsString("folder_id");
                        if (!TextUtils.isEmpty(docFolderId)) {
                            this.syncedFolderIds.add(docFolderId);
                        }
                    }
                }
            }

            this.syncedFolderIds.size();
            this.syncedImageIds.size();
        }
    }

    public abstract FSFileModel autoUploadFile(SYNC_REMOTE_LOC location, String filePath) throws DSException;

    public abstract void download(FSFileModel file, File target) throws DSException, IOException;

    /** Deletes the file on the cloud side (the providers' deleteFile). */
    public abstract void deleteFile(FSFileModel file);

    /**
     * Erasure turns the cast into a no-op, so the original throwable is thrown as-is without being
     * declared. The RuntimeException return type only lets callers write throw in front of the
     * call; it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
