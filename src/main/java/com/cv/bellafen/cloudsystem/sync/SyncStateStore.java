/*
 * Stores sync state as string values in LocalDatabase, with an in-memory cache in front of it. On
 * top of that it keeps per-file baselines, pending directions, upload attempts and cached file
 * digests, stored as Gson JSON under prefixed keys. Every write goes through putStoredValue, which
 * reads the current value through getStoredValue so that an unchanged value skips the database
 * write. resetForOwner compares a SHA-256 hash of the owner with the stored one. On a change it
 * wipes the sync tables, the cache, the cloud settings, the snapshot database files and three
 * preferences.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.database.sqlite.SQLiteDatabase;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.misc.SType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Objects;

import unnamed.AppLog;
import unnamed.BaseCloudFileSystem;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;

public final class SyncStateStore {
    public final com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Holds the last known value per key, including null for keys the database lacks, so each key
     * is read from the database at most once until resetForOwner clears it; reads of "generation"
     * bypass it.
     */
    public final HashMap<String, String> cache = new HashMap<>();
    public final LocalDatabase database;

    public SyncStateStore() {this(LocalDatabase.getInstance());}
    public SyncStateStore(LocalDatabase database) {this.database = database;}

    /**
     * A null input is hashed as the empty string; the result is null only if SHA-256 is
     * unavailable.
     */
    public static String sha256Hex(String value) {
        try { return CommonUtils.toHexString(MessageDigest.getInstance("SHA-256").digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8))); }
        catch (NoSuchAlgorithmException e) { ErrorLogger.log(e); return null; }
    }

    /**
     * Stores the hash and remote fingerprint as the baseline under "file:<location>/<name>", then
     * sets the same file's pending and upload-attempt entries to null, so a synced file carries no
     * outstanding work.
     */
    public final void markFileSynced(SYNC_REMOTE_LOC location, File file, FSFileModel remote, String hash) {
        SyncState.Baseline baseline = new SyncState.Baseline(); baseline.hash = hash; baseline.remote = remote.fingerprint();
        putStoredValue("file:" + location.name() + "/" + file.getName(), gson.toJson(baseline));
        putStoredValue("pending:" + location.name() + "/" + file.getName(), null);
        putStoredValue("uploadAttempt:" + location.name() + "/" + file.getName(), null);
    }

    public final void markUploadAttempt(SYNC_REMOTE_LOC location, File file, FSFileModel remote, String hash) {
        // Unlike markFileSynced, remote may be null here, which gives a baseline with a null
        // fingerprint.
        SyncState.Baseline baseline = new SyncState.Baseline(); baseline.hash = hash; baseline.remote = remote == null ? null : remote.fingerprint();
        putStoredValue("uploadAttempt:" + location.name() + "/" + file.getName(), gson.toJson(baseline));
    }

    // Wipes all stored sync state when a different owner signs in
    public final void resetForOwner(String owner) {
        String hash = sha256Hex(owner);
        String previousOwner = getStoredValue("owner");
        // The same owner as last time returns at once; a first-ever owner is only recorded, and
        // nothing is wiped.
        if (hash.equals(previousOwner)) return;
        if (previousOwner == null) { putStoredValue("owner", hash); return; }
        // All six tables are emptied in one transaction, so either every delete is committed or
        // none is.
        synchronized (database) {
            SQLiteDatabase sqlDatabase = database.getWritableDatabase();
            sqlDatabase.beginTransaction();
            try {
                for (String table : new String[]{"sync_state", "FILE_SYNC_TABLE", "DELETE_SNAPSHOT", "cloud_files_map_v2", "DOCUMENT_SYNC_STATUS_TABLE", "sync_file_missing_table"}) sqlDatabase.delete(table, null, null);
                sqlDatabase.setTransactionSuccessful();
            } finally { sqlDatabase.endTransaction(); }
        }
        cache.clear();
        // The previous owner is kept until the reset completes.
        putStoredValue("owner", previousOwner);
        for (SType type : new SType[]{SType.GOOGLE_DRIVE, SType.DROP_BOX, SType.BOX_DRIVE, SType.ONE_DRIVE}) BaseCloudFileSystem.clearSettings(type);
        java.io.File db = ModuleAppConfig.instance.getDatabasePath("SnapshotDB");
        if (db.exists() && !db.delete()) { AppLog.throwIOException("Cannot reset sync snapshot"); return; }
        // The snapshot database's sidecar files go with it; any file that can't be deleted stops
        // the reset before the new owner hash is stored.
        for (String ext : new String[]{"-wal", "-shm", "-journal"}) {
            java.io.File file = new java.io.File(db.getPath() + ext);
            if (file.exists() && !file.delete()) { AppLog.throwIOException("Cannot reset sync snapshot"); return; }
        }
        ModuleAppConfig.instance.getPreferenceHelper().remove("LOCK_FILE_MODIFIED_DATE");
        ModuleAppConfig.instance.getPreferenceHelper().remove("LAST_SYNC_LOCAL_DATE_SIZE");
        ModuleAppConfig.instance.getPreferenceHelper().remove("LAST_SYNC_REMOTE_DATE_SIZE");
        // The new hash is stored last, so a reset that stopped early leaves the previous owner in
        // place, and the next call with this owner sees a mismatch and runs the reset again.
        putStoredValue("owner", hash);
    }

    // "generation" is always read from the database, everything else is cached
    public final String getStoredValue(String key) {
        if ("generation".equals(key)) return database.getSyncState(key);
        if (!cache.containsKey(key)) cache.put(key, database.getSyncState(key));
        return cache.get(key);
    }

    public final String getFileHash(File file, String algorithm) {
        String key = "hash:" + file.getAbsolutePath() + ":" + algorithm;
        String stored = getStoredValue(key);
        SyncState.HashCache cached = stored == null ? null : gson.fromJson(stored, SyncState.HashCache.class);
        // A cached digest is reused only while size and modification time both match; e.g. a
        // 1024-byte file still at its recorded time returns the stored hash without being read,
        // while touching it forces a rehash.
        if (cached != null && cached.size == file.length() && cached.modified == file.lastModified()) return cached.hash;
        SyncState.HashCache computed = new SyncState.HashCache(); computed.size = file.length(); computed.modified = file.lastModified(); computed.algorithm = algorithm;
        computed.hash = "DROPBOX".equals(algorithm) ? CommonUtils.computeSha256(file) : CommonUtils.computeFileDigest(file, algorithm);
        // Reading size and time again after hashing catches a file that changed while it was read;
        // its digest is then not stored.
        if (computed.size != file.length() || computed.modified != file.lastModified()) { AppLog.throwIOException("File changed during sync"); return null; }
        putStoredValue(key, gson.toJson(computed));
        return computed.hash;
    }

    /**
     * A missing key (null) or a non-numeric value both yield 0.
     */
    public final long getStoredLong(String key) { try { return Long.parseLong(getStoredValue(key)); } catch (Exception e) { return 0; } }
    public final void markPending(SYNC_REMOTE_LOC location, File file, String direction) { putStoredValue("pending:" + location.name() + "/" + file.getName(), direction); }

    /**
     * Objects.equals treats two nulls as equal, so only a real change reaches the database; the
     * cache is updated either way.
     */
    public final void putStoredValue(String key, String value) { if (!Objects.equals(getStoredValue(key), value)) database.saveSyncState(key, value); cache.put(key, value); }
}
