/*
 * Caches cloud file listings per sync location for one cloud provider and saves them to the local
 * database, while subclasses supply the remote calls. getFileList fetches a location once, drops
 * older files that share a name, keeps the list in filesByLocation and rewrites that location's
 * database rows. findByDocName, removeFile and loadIds all work on those cached lists. Static
 * helpers keep per-provider sync values and an error counter in preferences, all under keys
 * prefixed with the provider's display name and an underscore.
 */
package com.cv.bellafen.cloudsystem;

import android.content.ContentValues;
import android.text.TextUtils;

import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.misc.SType;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import unnamed.AppLog;
import unnamed.CloudAccount;
import unnamed.CoroutineContextCheck;

public abstract class CloudFileSystem {


    /**
     * The arguments are swapped in Long.compare so larger modified dates sort first; for dates 9
     * and 5, the file dated 9 comes first.
     */
    private static int compareByModifiedDateDesc(FSFileModel a, FSFileModel b) {
        return Long.compare(b.getModifiedDate(), a.getModifiedDate());
    }
    /**
     * Stores the value under "<displayName>_<key>"; null or empty values are skipped, so they
     * never overwrite an earlier value.
     */
    public static void saveSyncValue(SType cloudType,String key, String val) {
        if (!TextUtils.isEmpty(val)) {
            String finalKey = cloudType.getDisplayName() + "_" + key;
            ModuleAppConfig.instance.getPreferenceHelper().putString(finalKey, val);
        }
    }
    /**
     * Returns true only when the caches were wiped after repeated errors. The count and time read
     * here pick the branch. A count of 4 or more, read less than 24 whole hours after the stored
     * error time, clears the cloud file map, this instance's cache and the sync keys. A count of 3
     * or less is incremented instead. A stored time of 0, including the one written on reset,
     * makes the elapsed hours huge, so the next call takes the else branch and starts a new window
     * at the current time.
     */
    public static boolean handleErrorCount(SType cloudType,CloudFileSystem fileSystem) {
        final String LAST_ERROR_TIME = cloudType.getDisplayName() + "_LAST_ERROR_TIME";
        final String TOTAL_ERROR_COUNT = cloudType.getDisplayName() + "_TOTAL_ERROR_COUNT";
        int totalErrorCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt(TOTAL_ERROR_COUNT, 0);
        long lastErrorTime = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong(LAST_ERROR_TIME, 0);

        long currTime = System.currentTimeMillis();
        long lastErrorTimePassed = currTime - lastErrorTime;
        // toHours truncates, so 23 hours 59 minutes still counts as inside the 24-hour window.
        long hours = TimeUnit.MILLISECONDS.toHours(lastErrorTimePassed);
        if (hours < 24) {
            if (totalErrorCount > 3) {
                ModuleAppConfig.instance.getPreferenceHelper().putLong(LAST_ERROR_TIME, 0);
                ModuleAppConfig.instance.getPreferenceHelper().putInt(0, TOTAL_ERROR_COUNT);
                LocalDatabase.getInstance().clearCloudFilesMap();
                fileSystem.clearCache();
                clearSyncKeys(cloudType);
                return true;
            }
            ModuleAppConfig.instance.getPreferenceHelper().putInt(++totalErrorCount, TOTAL_ERROR_COUNT);
        } else {
            ModuleAppConfig.instance.getPreferenceHelper().putLong(LAST_ERROR_TIME, currTime);
            ModuleAppConfig.instance.getPreferenceHelper().putInt(1, TOTAL_ERROR_COUNT);
        }
        return false;
    }
    /**
     * Removes "<displayName>_<path>" for every SYNC_REMOTE_LOC, the same key shape saveSyncValue
     * builds when a location path is passed as the key.
     */
    public static void clearSyncKeys(SType syncType) {
        for (SYNC_REMOTE_LOC remoteLoc : SYNC_REMOTE_LOC.values()) {
            String finalKey = syncType.getDisplayName() + "_" + remoteLoc.getPath();
            ModuleAppConfig.instance.getPreferenceHelper().remove(finalKey);
        }
    }
    /**
     * Reads back the value saveSyncValue stored under the same prefixed key.
     */
    public static String getSyncValue(SType cloudType, String key) {
        String finalKey = cloudType.getDisplayName() + "_" + key;
        return ModuleAppConfig.instance.getPreferenceHelper().getString(finalKey);
    }


    // Cached files for each remote location
    public HashMap<SYNC_REMOTE_LOC, ArrayList<FSFileModel>> filesByLocation = new HashMap<>();
    /**
     * Image ids parsed from doc names by loadIds; null until a build completes, then handed out as
     * the live set.
     */
    HashSet<String> fileIds;
    /**
     * Folder ids from the same parse, including names that only parse in the fallback mode.
     */
    HashSet<String> folderIds;
    CloudAccount config;

    public CloudFileSystem(CloudAccount config) {
        this.config = config;
    }

    public abstract FSFileModel getLatestFile(SYNC_REMOTE_LOC remoteLoc) throws DSException;
    public abstract FSFileModel findByDocId(String docId);
    public abstract ArrayList<FSFileModel> fetchRemoteFiles(SYNC_REMOTE_LOC remoteLoc) throws DSException;
    public abstract FSFileModel getFileByName(SYNC_REMOTE_LOC remoteLoc, String docName) throws DSException;
    public abstract FSFileModel getFileById(SYNC_REMOTE_LOC remoteLoc, String id) throws DSException;
    public abstract void uploadFile(FSFileModel fsFileModel, File file) throws DSException;
    public abstract void removeFromCache(FSFileModel fsFileModel);

    /**
     * Only empties the listing cache; fileIds and folderIds stay as built, and the next
     * getFileList fetches again.
     */
    public void clearCache() {
        filesByLocation.clear();
    }

    /*
     * Removes duplicate files from a given file list.
     *
     * A duplicate is determined based on file name. If multiple files share the same name,
     * only the one with the latest modified date is retained; the older ones are removed.
     *
     */
    public final void removeDuplicates(List<FSFileModel> files) {
        // Sort files by modification date in descending order (newest first)
        Collections.sort(files, (a, b) -> compareByModifiedDateDesc(a, b));

        // The list must be modifiable, because it is sorted in place and trimmed through the
        // iterator. Collections.sort is stable, so among files with the same name and date, the
        // one earlier in the input is kept. Example: A dated 5 and A dated 9 sort as 9, 5; the
        // second A is passed to removeFromCache and dropped.
        HashMap<String, FSFileModel> uniqueFilesByName = new HashMap<>();
        Iterator<FSFileModel> iterator = files.iterator();

        while (iterator.hasNext()) {
            FSFileModel file = iterator.next();
            String fileId = file.getDocName();

            // If already seen this name, it's older - so remove
            if (uniqueFilesByName.containsKey(fileId)) {
                removeFromCache(file);
                iterator.remove();
            } else {
                uniqueFilesByName.put(fileId, file);
            }
        }
    }

    /**
     * Drops the file from the subclass cache first, then from this location's cached list and its
     * database row.
     */
    public final void removeFile(FSFileModel fsFileModel, SYNC_REMOTE_LOC remoteLoc) {
        removeFromCache(fsFileModel);
        removeFromFileList(fsFileModel, remoteLoc);
    }

    /*
     * Remove file from local cached list.
     */
    public final void removeFromFileList(FSFileModel fsFileModel, SYNC_REMOTE_LOC remoteLoc) {
        // Does nothing when the location has not been listed yet. Matching is by doc name, only
        // the first match is removed, and the database row is deleted only when a match was found.
        ArrayList<FSFileModel> fileList = filesByLocation.get(remoteLoc);
        if (fileList != null) {
            Iterator<FSFileModel> itr = fileList.iterator();
            while (itr.hasNext()) {
                FSFileModel currModel = itr.next();
                if (TextUtils.equals(currModel.getDocName(), fsFileModel.getDocName())) {
                    itr.remove();
                    LocalDatabase.getInstance().deleteCloudFile(fsFileModel, remoteLoc);
                    break;
                }
            }
        }
    }

    /**
     * Loads a location lazily: the first call fetches, deduplicates, caches and saves. Later calls
     * return the same list object, so removals made by removeFromFileList are seen by every
     * caller. If fetchRemoteFiles throws, nothing is cached and the next call fetches again.
     */
    public final ArrayList<FSFileModel> getFileList(SYNC_REMOTE_LOC remoteLoc) throws DSException {
        ArrayList<FSFileModel> files = filesByLocation.get(remoteLoc);

        if (files == null) {
            files = fetchRemoteFiles(remoteLoc);
            // Deduplicating before caching and saving keeps the in-memory list and the database
            // rows the same.
            removeDuplicates(files);
            filesByLocation.put(remoteLoc, files);
            saveFileList(remoteLoc, files);
        }

        return files;
    }

    /**
     * Replaces the location's rows in cloud_files_map_v2 with the listing, in one transaction. An
     * empty listing writes a placeholder row keyed by the location name, without data.
     */
    private static void saveFileList(SYNC_REMOTE_LOC loc, ArrayList<FSFileModel> files) {
        LocalDatabase db = LocalDatabase.getInstance();
        // Locking on the database instance serializes this rewrite with any other code that locks
        // the same object.
        synchronized (db) {
            android.database.sqlite.SQLiteDatabase database = db.getWritableDatabase();
            database.beginTransaction();
            try {
                // Rows are matched by the location's enum name in the dir path column, so only
                // this location's rows are replaced.
                database.delete("cloud_files_map_v2", "cloud_files_dir_path=?", new String[]{loc.name()});
                if (files.isEmpty()) {
                    ContentValues values = new ContentValues();
                    values.put("cloud_files_map_primary_key_file_id", loc.name());
                    values.put("cloud_files_dir_path", loc.name());
                    database.insertOrThrow("cloud_files_map_v2", null, values);
                } else {
                    for (FSFileModel f : files) {
                        ContentValues values = new ContentValues();
                        // Each row holds the file as Gson JSON, keyed by
                        // LocalDatabase.buildFileKey for this location.
                        values.put("cloud_files_map_primary_key_file_id", LocalDatabase.buildFileKey(f, loc.name()));
                        values.put("cloud_files_dir_path", loc.name());
                        values.put("cloud_files_data", new com.google.gson.Gson().toJson(f));
                        database.insertOrThrow("cloud_files_map_v2", null, values);
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                // Runs even when an insert throws; if setTransactionSuccessful was not reached,
                // the delete and any inserts roll back and the previous rows remain.
                database.endTransaction();
            }
        }
    }

    /**
     * May trigger a remote fetch through getFileList. Returns the first file that
     * CommonUtils.isSameName accepts, or null when none does.
     */
    public final FSFileModel findByDocName(String name, SYNC_REMOTE_LOC remoteLoc) throws DSException {
        ArrayList<FSFileModel> files = getFileList(remoteLoc);
        for (FSFileModel fsFileModel : files) {
            if (CommonUtils.isSameName(name, fsFileModel.getDocName())) {
                return fsFileModel;
            }
        }
        return null;
    }


    /**
     * Returns the live set built by loadIds, so all callers share the same instance.
     */
    public HashSet<String> getFolderIds() throws DSException {
        loadIds();
        return folderIds;
    }

    /**
     * Same lazy build as getFolderIds; both sets come from one loadIds pass.
     */
    public HashSet<String> getFileIds() throws DSException {
        loadIds();
        return fileIds;
    }



    public void loadIds() throws DSException {
        // Built once all three listings succeed; both sets must be non-null to skip the rebuild.
        if (folderIds != null && fileIds != null) {
            return;
        }
        // Uses the cached file lists where available
        ArrayList<FSFileModel> originalFileList = getFileList(SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION);
        ArrayList<FSFileModel> resultFileList = getFileList(SYNC_REMOTE_LOC.RESULT_IMG_LOCATION);
        ArrayList<FSFileModel> documentFileList = getFileList(SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION);
        // The sets are created only after all three listings return, so an exception from
        // getFileList leaves them null and the next call retries the whole build.
        folderIds = new HashSet<>();
        fileIds = new HashSet<>();

        ArrayList<FSFileModel> fileList = new ArrayList<>();
        fileList.addAll(originalFileList);
        fileList.addAll(resultFileList);
        fileList.addAll(documentFileList);


        // Each doc name is parsed first with false, and if that yields values, both ids are
        // collected. Otherwise the name is parsed with true and only its folder id is kept. Names
        // that parse neither way add nothing, and repeated ids collapse in the sets.
        for (FSFileModel model : fileList) {
            ContentValues cv = CoroutineContextCheck.parseFileNameToValues(model.getDocName(), false);
            if (cv != null) {
                String folderId = cv.getAsString("folder_id");
                if (!TextUtils.isEmpty(folderId)) {
                    folderIds.add(folderId);
                }
                String imageId = cv.getAsString("image_id");
                if (!TextUtils.isEmpty(imageId)) {
                    fileIds.add(imageId);
                }
            } else {
                cv = CoroutineContextCheck.parseFileNameToValues(model.getDocName(), true);
                if (cv != null) {
                    String folderId = cv.getAsString("folder_id");
                    if (!TextUtils.isEmpty(folderId)) {
                        folderIds.add(folderId);
                    }
                }
            }
        }
        AppLog.log("Prepared Folder and File IDs list:folderIDList-" + folderIds.size() + "|fileIDList-" + fileIds.size());
    }


    /**
     * Failure message for each cloud operation, read directly through the public msg field.
     */
    public enum PROCESS_TYPE {
        UPLOAD("Failed to upload file."),
        DOWNLOAD("Failed to download file."),
        CREATE_LOCK_FILE("Could not create lock file."),
        LIST("Could not list files."),
        GET_FILE_BY_NAME("File not found by name."),
        GET_FILE_BY_ID("File not found by ID."),
        GET_INPUT_STREAM("Could not open file stream."),
        DELETE("Failed to delete file."),
        AUTO_UPLOAD("Auto-upload failed."),
        CREATE_FOLDER("Failed to create folder.");

        public String msg;

        PROCESS_TYPE(String msg) {
            this.msg = msg;
        }
    }
}
