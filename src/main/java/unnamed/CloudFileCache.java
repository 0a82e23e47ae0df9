/*
 * Caches cloud file listings per sync location for one storage type. loadFiles fetches a location
 * once through the subclass's fetchFiles, sorts it, keeps it in filesByLocation and rewrites that
 * location's rows in a local SQLite table inside one transaction. Most lookups (by doc id,
 * revision, fingerprint) search only what is already in memory, while fetchByName and buildIdSets
 * load missing locations on demand. Remote folder paths are kept in preferences under a key made
 * of the type's display name, an underscore and the location path. invalidate clears those keys,
 * the memory map and the local table together.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Per-location cache of cloud file listings for one cloud storage type, kept in memory and
 * mirrored to {@link LocalDatabase}.
 */
public abstract class CloudFileCache {

    public final CloudConfig config;

    public CacheInvalidator invalidator;

    /**
     * Filled lazily by loadFiles; a location with no entry here has not been fetched since the
     * last clearCache or invalidate.
     */
    public HashMap<SYNC_REMOTE_LOC, ArrayList<FSFileModel>> filesByLocation = new HashMap<>();

    public DiscoveryCheck discoveryCheck = new DefaultCheck();

    public CloudFileCache(CloudConfig config) {
        this.config = config;
        invalidator = new CacheInvalidator(config.type.name());
    }

    /**
     * Empty or null values are skipped, so a previously stored path is kept rather than
     * overwritten with nothing.
     */
    public static void putConfig(SType sType, String path, String value) {
        if (!TextUtils.isEmpty(value)) {
            String key = sType.getDisplayName() + "_" + path;
            ModuleAppConfig.instance.getPreferenceHelper().putString(key, value);
        }
    }

    /**
     * Removes the key for every location of the given type, using the same key format as putConfig
     * and getConfig.
     */
    public static void clearConfigs(SType sType) {
        for (SYNC_REMOTE_LOC loc : SYNC_REMOTE_LOC.values()) {
            String key = sType.getDisplayName() + "_" + loc.getPath();
            ModuleAppConfig.instance.getPreferenceHelper().remove(key);
        }
    }


    public static String getConfig(SType sType, String path) {
        String key = sType.getDisplayName() + "_" + path;
        return ModuleAppConfig.instance.getPreferenceHelper().getString(key);
    }

    /**
     * Skips the check when either the checksum or its algorithm is empty; otherwise hashes the
     * downloaded file and compares case-insensitively, throwing a wrapped IOException on mismatch.
     */
    public static void verifyChecksum(FSFileModel entry, File file) throws DSException, IOException {
        if (TextUtils.isEmpty(entry.checksum) || TextUtils.isEmpty(entry.checksumAlgorithm)) {
            return;
        }
        String actual;
        // This algorithm tag uses a dedicated content hash; any other tag is passed as the
        // algorithm name to ChecksumUtils.hash.
        if ("DROPBOX".equals(entry.checksumAlgorithm)) {
            actual = ChecksumUtils.dropboxContentHash(file);
        } else {
            actual = ChecksumUtils.hash(file, entry.checksumAlgorithm);
        }
        if (!entry.checksum.equalsIgnoreCase(actual)) {
            throw SyncFailure.wrap(new IOException("Cloud content changed during download"));
        }
    }

    public abstract FSFileModel findFileById(String fileId);

    public abstract ArrayList<FSFileModel> fetchFiles(SYNC_REMOTE_LOC loc);

    /**
     * Returns the cached (or freshly fetched) entry at {@code loc} whose doc name matches
     * {@code folderName} ignoring case, or null when there is none.
     */
    public final FSFileModel fetchByName(SYNC_REMOTE_LOC loc, String folderName) {
        // May trigger a remote fetch and a database write when this location is not cached yet.
        ArrayList<FSFileModel> cached = loadFiles(loc);
        for (FSFileModel f : cached) {
            String docName = f.getDocName();
            boolean matches = false;
            // A null folderName throws here and counts as no match, so every entry is skipped and
            // null is returned.
            try {
                matches = folderName.equalsIgnoreCase(docName);
            } catch (Exception e) {
                // a null name never matches
            }
            if (matches) {
                return f;
            }
        }
        return null;
    }

    public abstract FSFileModel fetchLatest(SYNC_REMOTE_LOC loc) throws DSException;

    public abstract void downloadFile(FSFileModel entry, File file) throws DSException, IOException;

    public abstract void markUploaded(FSFileModel m);

    public abstract FSFileModel findRemoteFile(SYNC_REMOTE_LOC loc, String name) throws DSException;

    public abstract FSFileModel fetchFileByName(SYNC_REMOTE_LOC typeLoc, String docName) throws DSException;

    public abstract String fetchRootId() throws DSException;

    public abstract FolderRecord fetchFolder(String path) throws DSException;

    public abstract boolean updateSize(FSFileModel file, long size);

    public final void checkPending() {
        discoveryCheck.check();
    }

    public void clearCache() {
        filesByLocation.clear();
    }

    /**
     * clear local SHarPrefs, memory and the local index
     */
    public void invalidate() {
        // Afterwards the next loadFiles for any location refetches from the cloud, because
        // filesByLocation is empty.
        clearConfigs(config.type);
        clearCache();
        LocalDatabase.getInstance().clearCloudFilesMap();
        invalidator.report(true, "folder_discovery_invalidated");
    }


    /**
     * Searches only locations already loaded into memory; returns the first location holding an
     * entry with this doc id, or null.
     */
    public final SYNC_REMOTE_LOC findLocByDocId(String id) {
        if (id == null) return null;
        for (Map.Entry<SYNC_REMOTE_LOC, ArrayList<FSFileModel>> e : filesByLocation.entrySet()) {
            for (FSFileModel f : e.getValue()) {
                if (id.equals(f.getDocID())) return e.getKey();
            }
        }
        return null;
    }


    /**
     * Maps a remote folder path back to a location by comparing it with each location's stored
     * preference value; the first exact match wins.
     */
    public final SYNC_REMOTE_LOC findLocByPath(String remotePath) {
        if (remotePath == null) return null;
        for (SYNC_REMOTE_LOC loc : SYNC_REMOTE_LOC.values()) {
            if (remotePath.equals(getConfig(config.type, loc.getPath())))return loc;
        }
        return null;
    }


    /**
     * Same as findLocByPath but only considers the original-image, result-image and
     * document-manager locations.
     */
    public final SYNC_REMOTE_LOC findImgLocByPath(String remotePath) {
        if (remotePath == null) return null;
        for (SYNC_REMOTE_LOC loc : new SYNC_REMOTE_LOC[]{SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION, SYNC_REMOTE_LOC.RESULT_IMG_LOCATION, SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION}) {
            if (remotePath.equals(getConfig(config.type, loc.getPath()))) return loc;
        }
        return null;
    }

    /**
     * Only the first cached entry with a matching doc id is examined; the file counts as the same
     * when both name and fingerprint also match. Objects.equals lets a null id match a cached null
     * id.
     */
    public final boolean hasSameFile(FSFileModel f) {
        for (ArrayList<FSFileModel> list : filesByLocation.values()) {
            for (FSFileModel remote : list) {
                if (Objects.equals(f.getDocID(), remote.getDocID())) {
                    return Objects.equals(f.getDocName(), remote.getDocName()) && f.fingerprint().equals(remote.fingerprint());
                }
            }
        }
        return false;
    }

    /**
     * Like hasSameFile, stops at the first cached entry with this doc id and answers whether its
     * revision equals the given one; null or empty input returns false.
     */
    public final boolean hasRevision(String docId, String revision) {
        if (docId == null || revision == null || revision.isEmpty()) {
            return false;
        }
        for (ArrayList<FSFileModel> list : filesByLocation.values()) {
            for (FSFileModel remote : list) {
                if (docId.equals(remote.getDocID())) {
                    return revision.equals(remote.revision);
                }
            }
        }
        return false;
    }


    /**
     * Built once by buildIdSets; both stay null until then.
     */
    public HashSet<String> folderIds;
    public HashSet<String> imageIds;


    /**
     * Runs only when either set is still null, so later listing changes are not reflected until
     * both are reset to null.
     */
    public final void buildIdSets() {
        if (folderIds != null && imageIds != null) {
            return;
        }
        folderIds = new HashSet<>();
        imageIds = new HashSet<>();
        // Loading these three locations may fetch and persist each one that is not yet cached.
        ArrayList<FSFileModel> raw = loadFiles(SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION), res = loadFiles(SYNC_REMOTE_LOC.RESULT_IMG_LOCATION), pdf = loadFiles(SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION);

        // Generate combined list.
        ArrayList<FSFileModel> combined = new ArrayList<>();
        combined.addAll(raw);
        combined.addAll(res);
        combined.addAll(pdf);

        for (FSFileModel fsm : combined) {
            // Each name is first parsed with the false flag, which can yield both a folder id and
            // an image id; if that returns null, the true flag is tried and only a folder id is
            // taken. Empty ids are ignored.
            ContentValues pdfSuccess = DocumentNames.parseDocName(fsm.getDocName(), false);
            if (pdfSuccess != null) {
                String folderid = pdfSuccess.getAsString("folder_id");
                if (!TextUtils.isEmpty(folderid)) {
                    folderIds.add(folderid);
                }
                String imageid = pdfSuccess.getAsString("image_id");
                if (!TextUtils.isEmpty(imageid)) {
                    imageIds.add(imageid);
                }
            } else {
                ContentValues metaResult = DocumentNames.parseDocName(fsm.getDocName(), true);
                if (metaResult != null) {
                    String folderid2 = metaResult.getAsString("folder_id");
                    if (!TextUtils.isEmpty(folderid2)) {
                        folderIds.add(folderid2);
                    }
                }
            }
        }
        folderIds.size();
        imageIds.size();
    }
    /**
     * Returns the cached listing if present, otherwise fetches it and persists it to disk.
     */
    public final ArrayList<FSFileModel> loadFiles(SYNC_REMOTE_LOC loc) {
        // A cached list is returned as is, the same ArrayList object that removeFile edits.
        ArrayList<FSFileModel> cached = filesByLocation.get(loc);
        if (cached != null) return cached;

        ArrayList<FSFileModel> fetched = fetchFiles(loc);
        // Sorted once here, before caching and persisting, so cached lists and the stored rows
        // share this order.
        Collections.sort(fetched, new FileComparator(4));
        filesByLocation.put(loc, fetched);

        LocalDatabase db = LocalDatabase.getInstance();
        // Locks on the database singleton so other code locking the same object cannot interleave
        // with this delete-and-insert sequence.
        synchronized (db) {
            SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
            sqLiteDatabase.beginTransaction();
            try {
                // Existing rows for this location are dropped first so the table mirrors the fresh
                // listing instead of accumulating stale entries.
                sqLiteDatabase.delete("cloud_files_map_v2", "cloud_files_dir_path=?", new String[]{loc.name()});
                // An empty listing still writes one marker row keyed by the location name,
                // carrying no file data.
                if (fetched.isEmpty()) {
                    ContentValues values = new ContentValues();
                    values.put("cloud_files_map_primary_key_file_id", loc.name());
                    values.put("cloud_files_dir_path", loc.name());
                    sqLiteDatabase.insertOrThrow("cloud_files_map_v2", null, values);
                } else {
                    for (FSFileModel f : fetched) {
                        ContentValues values2 = new ContentValues();
                        // Each entry is stored as Gson JSON under a key built from the file and
                        // the location name; a failing insertOrThrow skips
                        // setTransactionSuccessful, so all of this location's changes roll back.
                        values2.put("cloud_files_map_primary_key_file_id", LocalDatabase.buildFileKey(f, loc.name()));
                        values2.put("cloud_files_dir_path", loc.name());
                        values2.put("cloud_files_data", new com.google.gson.Gson().toJson(f));
                        sqLiteDatabase.insertOrThrow("cloud_files_map_v2", null, values2);
                    }
                }
                // Reached only when every insert succeeded; on failure endTransaction rolls back,
                // while the in-memory cache already holds the fetched list.
                sqLiteDatabase.setTransactionSuccessful();
            } finally {
                sqLiteDatabase.endTransaction();
            }
        }
        return fetched;
    }

    /** Removes {@code f} from the cache and the local index. */
    public final void removeFile(FSFileModel f, SYNC_REMOTE_LOC loc) {
        // Does nothing when this location was never loaded.
        ArrayList<FSFileModel> list = filesByLocation.get(loc);
        if (list == null) return;
        for (Iterator<FSFileModel> it = list.iterator(); it.hasNext(); ) {
            FSFileModel c = it.next();
            // Removes only the first entry with a matching doc id, then deletes the given model's
            // row for this location from the local table.
            if (TextUtils.equals(c.getDocID(), f.getDocID())) {
                it.remove();
                LocalDatabase.getInstance().deleteCloudFile(f, loc);
                return;
            }
        }
    }

}
