package com.cv.bellafen.cloudsystem.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import androidx.work.Data;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.onedrive.OneDriveBusinessFileSystem;
import com.cv.bellafen.cloudsystem.onedrive.OneDriveBusinessFileSystem.ContentUnavailable;
import com.cv.bellafen.cloudsystem.onedrive.OneDriveBusinessFileSystem.UploadNameCollision;
import com.cv.bellafen.common.db.AbstractSyncDatabase;
import com.cv.bellafen.common.db.BackUpDatabase;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SORTBY;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.microsoft.graph.http.GraphError;
import com.microsoft.graph.http.GraphServiceException;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import lombok.SneakyThrows;
import unnamed.AppUtils3;
import unnamed.BaseCloudFileSystem;
import unnamed.DeviceInfoUtils;
import unnamed.DocumentSyncHelper;
import unnamed.ErrorLogger;
import unnamed.MergeResult;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.OrderingComparator;
import unnamed.SortOrderHelper;
import unnamed.StaleStagingFileFilter;
import unnamed.SyncBatchState;
import unnamed.SyncNotifier;
import unnamed.SyncRowMerger;
import unnamed.TableRowFilter;
import unnamed.TargetUnchangedCheck;
import unnamed.ChangeResult;
import unnamed.DocScannerUtils2;
import unnamed.DeleteRecord;
import unnamed.SyncFileEntry;
import unnamed.AppLog;
import unnamed.MultiHandler;
import unnamed.SameNameFilter;
import unnamed.SyncProgressTracker;
import unnamed.CoroutineContextCheck;
import unnamed.CommonUtils;
import unnamed.ScanUtils;
import unnamed.ServiceLocator;
import unnamed.ActivityUtils;
import unnamed.ScannerDirectories;
import unnamed.CloudSyncLogger;
import unnamed.OneDriveBusinessProvider;
import unnamed.OfflineSyncDatabase;
import unnamed.TransferHelper;
import unnamed.CoroutineErrors;
import org.greenrobot.eventbus.EventBus;

/**
 * One instance holds the mutable state of a pass for one CloudSyncWorker. scanLocalFiles resets
 * the planning lists and counters, but the deletion collections, cleanedDirectories and the cached
 * deletionRecords are not reset by it, so they build up over the engine's lifetime unless the
 * caller makes a new engine.
 */
public final class CloudSyncEngine {
    /**
     * The three cloud folders each pass lists, indexes and sums; loops over this array decide
     * which folders are re-listed, which count as absent from the restored cache, and what goes
     * into TOTAL_CLOUD_SPACE_KEY.
     */
    public static final SYNC_REMOTE_LOC[] REMOTE_LOCATIONS =
            new SYNC_REMOTE_LOC[]{
                    SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION,
                    SYNC_REMOTE_LOC.RESULT_IMG_LOCATION,
                    SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION
            };

    /**
     * Local pending deletion records, loaded on first use by pendingDeletionRecords; null means
     * not loaded yet, an empty list means loaded and none pending.
     */
    public ArrayList<DeleteRecord> deletionRecords;
    /**
     * Provider for the current account; it must be assigned before runSyncPass, because the pass
     * reads its account, listings, event log and transfer calls from the first line on.
     */
    public BaseCloudFileSystem remoteStore;
    /**
     * Handle to the cloud database downloaded into BackupDb. It is set only when the cloud
     * database changed and could be downloaded; mergeTable, applyRemoteDeletions and
     * defaultDeletionPolicy dereference it directly, so they must only run after that download.
     */
    public BackUpDatabase backupDatabase;
    /**
     * Cloud file model returned by acquireLock; validateLock compares its id, modified date and
     * revision with fresh metadata to confirm no other client took over.
     */
    public FSFileModel remoteDbModel;
    /**
     * Wall-clock millis of the last successful lock check; 0 means never checked and makes
     * validateLock read the metadata.
     */
    public long lockValidatedAt;
    /**
     * Content hash of the cloud database exactly as downloaded, taken before any local deletion or
     * merge touches it; null when no cloud copy was fetched this pass.
     */
    public String backupHash;
    /**
     * Decided in runSyncPass after the export; uploadDatabase publishes the snapshot only when it
     * is true, otherwise it may just record the export as the new baseline.
     */
    public boolean uploadRequired;
    /**
     * Conflict policy read at the start of the pass; UNDEFINED makes every conflict stop the pass
     * and ask the user, KEEP_LOCAL and KEEP_REMOTE resolve conflicts automatically.
     */
    public CONFLICT_MODE conflictMode;
    /**
     * Optional progress batch; when null, progress goes to the worker notification and WorkManager
     * progress Data instead. Most updates synchronise on it and skip work once finished is true.
     */
    public SyncProgressTracker progressTracker;
    /**
     * Account key captured at the start of runSyncPass; checkCancelled stops the pass once
     * DEFAULT_ACCOUNT holds a different value. While it is null, no account comparison is made.
     */
    public String accountKey;
    /**
     * Sync hash of the local database taken early in runSyncPass; compared with the stored content
     * hash to decide whether the quick no-change path may be tried.
     */
    public String databaseHash;
    /**
     * Exported database copy in database-export; null means no snapshot was built this pass and
     * uploadDatabase returns after updating the progress status.
     */
    public File snapshotFile;
    /**
     * Hash of the export after rows with no files anywhere were removed; publishSnapshot stores it
     * as the content baseline, so the next pass compares its local hash against it.
     */
    public String snapshotHash;
    /**
     * Page rows captured under the database lock during export; when set, scanLocalFiles plans
     * exactly these rows, so the files planned match the rows in the exported snapshot.
     */
    public ArrayList<FileDataModel> imagePages;
    public ArrayList<FolderListItem> folders;
    /**
     * Change-feed cursor returned for this pass; saveCheckpoint stores it only at the end, so an
     * aborted pass reads the same changes again.
     */
    public String cursor;
    /**
     * Files skipped as larger than 524288000 bytes (500 MB) or whose folder sync got disabled;
     * shown in the final status message.
     */
    public int excludedCount;
    /**
     * The last OneDrive content-unavailable failure seen while planning or transferring;
     * transferFiles throws it after every other transfer has been tried.
     */
    public OneDriveBusinessFileSystem.ContentUnavailable pendingContentUnavailable;
    /**
     * Components skipped because they exist neither locally nor in the cloud, or vanished before
     * transfer.
     */
    public int missingSkippedCount;
    /**
     * Previous baseline database (SnapshotDB), opened only when the cloud database is downloaded
     * and the file exists; it is the common ancestor for the three-way row merge and deletion
     * checks.
     */
    public OfflineSyncDatabase snapshotDatabase;
    /**
     * Progress items for this plan, one per planned file plus one per visible deletion; planMedia
     * hands the whole list to the tracker's reconcile.
     */
    public final ArrayList<SyncProgressBatch.Item> progressItems = new ArrayList<>();
    public final ArrayList<SyncFileEntry> conflicts = new ArrayList<>();       // unresolved CONFLICT files
    public final ArrayList<SyncFileEntry> downloads = new ArrayList<>();
    public final ArrayList<SyncFileEntry> uploads = new ArrayList<>();
    /**
     * For each location, lower-case file name to cloud model; filled by buildInventory and kept
     * current by recordCloudFile and the missing-file path of transferFiles.
     */
    public final HashMap<SYNC_REMOTE_LOC, Map<String, FSFileModel>> inventory = new HashMap<>();
    /**
     * Keys of the form LOCATION/lower-case-name mapped to the sorted fingerprint list of its
     * differing cloud copies; finishSync stores them so the same set is accepted on later passes.
     */
    public final HashMap<String, String> duplicateKeys = new HashMap<>();
    /**
     * Deletions whose cloud files are removed in commitDeletions; filled by applyLocalDeletions
     * and applyRemoteDeletions, with deletedIds keeping each primary id once.
     */
    public final ArrayList<DeleteRecord> pendingDeletions = new ArrayList<>();
    /**
     * Local files of rows deleted by remote deletions; they are removed only after the merge
     * transaction commits.
     */
    public final ArrayList<File> filesToDelete = new ArrayList<>();
    /**
     * Primary ids already queued; add returns false for a repeat, so a record seen by both
     * deletion passes is queued only once.
     */
    public final HashSet<Long> deletedIds = new HashSet<>();
    // Components verified by a planning pass in the current cycle.
    public final HashSet<String> verifiedPaths = new HashSet<>();
    /**
     * Parent directories already cleaned of stale staging files; queueFile cleans each directory
     * once per engine.
     */
    public final HashSet<File> cleanedDirectories = new HashSet<>();
    /**
     * Worker running this engine; may be null, in which case stop checks and WorkManager progress
     * are skipped.
     */
    public final CloudSyncWorker worker;
    public final LocalDatabase localDb;
    /**
     * Per-account persistent sync state on the local database: baselines, cursor, content hashes,
     * upload attempts and duplicate acceptances.
     */
    public final SyncStateStore syncState;

    /**
     * Creates the shared helpers; remoteStore, progressTracker and the rest stay unset and must be
     * assigned by the caller before runSyncPass.
     */
    public CloudSyncEngine(CloudSyncWorker worker) {
        this.localDb = LocalDatabase.getInstance();
        this.snapshotDatabase = null;
        this.worker = worker;
        this.syncState = new SyncStateStore(localDb);
    }

    /**
     * A path counts as present only when it is a regular file with at least one byte, so
     * zero-length files and directories are treated as missing throughout planning.
     */
    public static boolean hasContent(File file) {
        return file.isFile() && file.length() > 0L;
    }

    /**
     * Builds the tracker item for one planned file. Bytes come from the cloud size for a download
     * and from the local length otherwise, so a 2,000,000-byte cloud file planned as DOWNLOAD
     * counts 2,000,000 bytes even when the local copy has 0 bytes.
     */
    public static SyncProgressBatch.Item buildProgressItem(SyncFileEntry entry,
                                                           SyncProgressBatch.Direction direction,
                                                           boolean alreadyVerified) {
        File localFile = entry.localFile;
        FSFileModel remoteFile = entry.remoteFile;
        // A download needs a cloud model to size and fingerprint; the failure is reported through
        // AppLog.throwIOException and null is returned after it.
        if (direction == SyncProgressBatch.Direction.DOWNLOAD && remoteFile == null) {
            AppLog.throwIOException("Sync file information is unavailable");
            return null;
        }
        long progressBytes = direction == SyncProgressBatch.Direction.DOWNLOAD && remoteFile != null
                ? remoteFile.getFileSize()
                : localFile.length();
        // The remote identifier is the SHA-256 hex of the cloud fingerprint, so any cloud revision
        // change gives a different item; with no cloud file it is null.
        return new SyncProgressBatch.Item(fileKey(entry.location, localFile),
                entry.localHash,
                remoteFile == null ? null : SyncStateStore.sha256Hex(remoteFile.fingerprint()),
                direction,
                progressBytes,
                alreadyVerified);
    }

    /**
     * Establishes the shared path-neutral identity of a local component.
     */
    public static String fileKey(SYNC_REMOTE_LOC location, File localFile) {
        // Hashing LOCATION/name, for example RESULT_IMG_LOCATION/page.jpg, gives a key independent
        // of the local directory; the planner, transfers and tracker must all derive item keys
        // through this method for completions to match their items.
        return SyncStateStore.sha256Hex(location.name() + '/' + localFile.getName());
    }

    /**
     * Copies into a LinkedHashMap so SyncRowMerger works on plain Java maps; each value keeps its
     * boxed type, and null values are kept as null entries.
     */
    public static LinkedHashMap<String, Object> toMap(ContentValues source) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        for (String key : source.keySet()) {
            values.put(key, source.get(key));
        }
        return values;
    }

    /**
     * Copies a prepared map into Android's value container.
     */
    public static ContentValues toContentValues(Map<String, Object> values) {
        ContentValues row = new ContentValues();
        for (Map.Entry<String, Object> value : values.entrySet()) {
            Object columnValue = value.getValue();
            String column = value.getKey();
            // Nulls become SQL NULL, byte arrays stay blobs, Float and Double become double, every
            // other Number becomes long (3 as Integer is written as 3L, a fractional BigDecimal
            // loses its fraction), and anything else, Boolean included, is written as its toString
            // text.
            if (columnValue == null) {
                row.putNull(column);
            } else if (columnValue instanceof byte[]) {
                row.put(column, (byte[]) columnValue);
            } else if (columnValue instanceof Float || columnValue instanceof Double) {
                row.put(column, ((Number) columnValue).doubleValue());
            } else if (columnValue instanceof Number) {
                row.put(column, ((Number) columnValue).longValue());
            } else {
                row.put(column, columnValue.toString());
            }
        }
        return row;
    }

    /**
     * Returns false for a null database, which the export step relies on when neither a cloud copy
     * nor a baseline is open; otherwise true when at least one row has that column equal to id.
     */
    public static boolean rowExists(SQLiteDatabase database, String tableName, String column, long id) {
        if (database == null) {
            return false;
        }
        try (Cursor cursor = database.query(tableName, new String[]{column}, column.concat("=?"),
                new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    /**
     * Plain LOCATION/name form used as the key of verifiedPaths; fileKey is the SHA-256 of this
     * same text.
     */
    public static String locationPath(SYNC_REMOTE_LOC location, File localFile) {
        return location.name() + '/' + localFile.getName();
    }

    /**
     * Computes this device's database content fingerprint.
     */
    public static String computeDatabaseHash() throws NoSuchAlgorithmException {
        // The hash is taken while holding the handler lock that writers in this class also
        // synchronise on, so it sees no half-written change from them.
        synchronized (CVDatabaseHandler.getInstance()) {
            return ServiceLocator.computeSyncHash(CVDatabaseHandler.getInstance().getDatabase());
        }
    }

    /**
     * Classifies every local page and document file against the cloud inventory.
     */
    public final void scanLocalFiles() throws DSException, IOException {
        // Only the per-scan planning output is cleared, because both the no-change path and
        // planMedia call this method and a second scan must not add to the first one's counts.
        conflicts.clear();
        downloads.clear();
        uploads.clear();
        verifiedPaths.clear();
        excludedCount = 0;
        missingSkippedCount = 0;
        progressItems.clear();
        // imagePages is null on the no-change path, so there the rows are read straight from the
        // database; after an export, the captured rows are used.
        List<FileDataModel> pages =
                imagePages == null
                        ? CVDatabaseHandler.getInstance().getAllImages()
                        : imagePages;
        for (FileDataModel page : pages) {
            checkCancelled();
            File original = page.getOriginalFile();
            File result = page.getFile();
            // A component with no local bytes still counts as available when the cloud has it,
            // since it can be downloaded; findCloudFile needs buildInventory to have run first.
            boolean originalAvailable =
                    hasContent(original) ||
                            findCloudFile(
                                    SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION,
                                    original) != null;
            boolean resultAvailable =
                    hasContent(result) ||
                            findCloudFile(
                                    SYNC_REMOTE_LOC.RESULT_IMG_LOCATION,
                                    result) != null;
            // Neither copy exists anywhere, so the page is recorded as missing with false as the
            // third argument and no component is planned for it.
            if (!originalAvailable &&
                    !resultAvailable) {
                missingSkippedCount++;
                localDb.saveFileMissing(
                        "image_items",
                        String.valueOf(page.id),
                        false);
                continue;
            }
            // Each available component is planned on its own, so one page can upload its original
            // while downloading its result in the same pass.
            if (originalAvailable) {
                queueFile(
                        SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION,
                        original,
                        false);
            }
            if (resultAvailable) {
                queueFile(
                        SYNC_REMOTE_LOC.RESULT_IMG_LOCATION,
                        result,
                        false);
            }
        }
        List<FolderListItem> folderItems =
                folders == null
                        ? CVDatabaseHandler.getInstance().getFileDocuments()
                        : folders;
        for (FolderListItem folder : folderItems) {
            checkCancelled();
            // buildFile can return null for a document with no file; such documents are skipped
            // without changing any counter.
            File file =
                    folder.buildFile(
                            ModuleAppConfig.instance,
                            null);
            if (file == null) {
                continue;
            }
            queueFile(
                    SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION,
                    file,
                    true);
        }
    }

    /**
     * Plans file transfers and visible deletions, then reconciles the progress batch with the plan.
     */
    public final void planMedia() throws DSException, IOException {
        // Scans first, so the counts logged below and the deletion items added after it belong to
        // the same plan.
        scanLocalFiles();
        remoteStore.syncEvents.logPhase(true, "media_plan",
                "uploads", uploads.size(),
                "downloads", downloads.size(),
                "conflicts", conflicts.size(),
                "excluded", excludedCount,
                "missingSkipped", missingSkippedCount);
        // Only deletions whose cloud files still exist get a DELETE progress item. An image_items
        // record needs either its original or result copy, a folder record its document copy, and
        // any other table never qualifies; the rest are logged as history-only.
        ArrayList<SyncProgressBatch.Item> deleteItems = new ArrayList<>();
        for (DeleteRecord record : pendingDeletions) {
            if ("image_items".equals(record.tableName)
                    ? DocumentSyncHelper.existsInRemote(remoteStore, record, SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION)
                    || DocumentSyncHelper.existsInRemote(remoteStore, record, SYNC_REMOTE_LOC.RESULT_IMG_LOCATION)
                    : "folder".equals(record.tableName)
                    && DocumentSyncHelper.existsInRemote(remoteStore, record, SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION)) {
                // The key "delete:" plus the primary id must match the key commitDeletions passes
                // to onFileComplete, or the item would never complete.
                deleteItems.add(new SyncProgressBatch.Item("delete:" + record.primaryId, null, String.valueOf(record.primaryId),
                        SyncProgressBatch.Direction.DELETE, 0L, false));
            }
        }
        progressItems.addAll(deleteItems);
        remoteStore.syncEvents.logPhase(true, "deletion_plan",
                "pendingRecords", pendingDeletions.size(),
                "visibleDeletes", deleteItems.size(),
                "historyOnly", pendingDeletions.size() - deleteItems.size());
        SyncProgressTracker tracker = progressTracker;
        if (tracker != null) {
            ArrayList<SyncProgressBatch.Item> items = progressItems;
            int excluded = excludedCount;
            HashSet<String> blockedDeletionIds = localDb.getDeleteSnapshotIds();
            // Under the tracker lock the stored batch is reconciled with this plan, the excluded
            // count and the ids of already committed deletions; the previous totals are read first
            // only so the log can show how the plan changed.
            synchronized (tracker) {
                if (!tracker.finished) {
                    int previousTotal = tracker.batchState.snapshot.total();
                    int previousCompleted = tracker.batchState.snapshot.completed();
                    tracker.batchState.reconcile(items, excluded, blockedDeletionIds);
                    tracker.saveState(true, null, null);
                    SyncProgressBatch.Snapshot current = tracker.batchState.snapshot;
                    tracker.reporter.logPhase(true, "progress_reconciled",
                            "previousTotal", previousTotal,
                            "previousCompleted", previousCompleted,
                            "completed", current.completed(),
                            "total", current.total(),
                            "remainingDownloads", current.downloads - current.downloaded,
                            "remainingBytes", current.remainingDownloadBytes,
                            "large", current.largeDownload);
                    tracker.notifyProgress(true);
                }
            }
        }
        // For providers other than OneDriveBusinessProvider, unresolved conflicts stop the pass
        // here, before any transfer; for OneDriveBusinessProvider they stop it through the
        // checkConflicts call at the end of transferFiles.
        if (!(remoteStore instanceof OneDriveBusinessProvider)) {
            checkConflicts();
        }
    }

    /**
     * Publishes the exported snapshot after setting the tracker to FINALIZING. With no snapshot
     * nothing else happens; with no upload needed but a received cloud database, the export is
     * recorded as the baseline; otherwise the lock is checked before and after an optional
     * metadata check, the snapshot is uploaded, and the uploaded copy becomes SnapshotDB.
     */
    public final void uploadDatabase(boolean databaseChanged) throws DSException, IOException {
        SyncProgressTracker tracker = progressTracker;
        if (tracker != null) {
            synchronized (tracker) {
                if (!tracker.finished) {
                    SyncProgressBatch.Snapshot snapshot = tracker.batchState.snapshot;
                    snapshot.status = SyncProgressBatch.Status.FINALIZING;
                    snapshot.direction = SyncProgressBatch.Direction.NONE;
                    tracker.saveState(false, null, null);
                    tracker.notifyProgress(true);
                }
            }
        }
        File exportedSnapshot = snapshotFile;
        if (exportedSnapshot == null) {
            return;
        }
        // databaseChanged is runSyncPass's remoteDatabaseChanged; the export that already holds
        // the received cloud rows becomes the baseline even though this device publishes nothing.
        if (!uploadRequired) {
            if (databaseChanged) {
                // Records the exported file as SnapshotDB, paired with the fingerprint of the
                // cloud database it was merged from.
                publishSnapshot(findDatabaseFile(), exportedSnapshot);
                remoteStore.syncEvents.logPhase(true, "database_received",
                        "uploaded", Boolean.FALSE);
            }
            return;
        }
        // A pending user choice blocks publication, so a merge that still waits for a decision is
        // never uploaded.
        if (DocumentSyncHelper.isAskConflictResolution()) {
            throw new DSException.SyncConflictResolutionNeeded();
        }
        // Checked before the progress message and metadata calls; within 30 seconds of the
        // previous check this returns without a metadata read.
        validateLock();

        reportProgress(0, 0, true, "Saving cloud changes…", SyncUtility.SyncOperation.UPLOAD);
        FSFileModel previousRemote =
                findDatabaseFile();
        // The provider decides from the previous cloud model and the snapshot size whether the
        // write can be made conditional; only when it cannot does the metadata comparison below
        // run.
        boolean conditionalUpdate =
                remoteStore.supportsConditionalUpload(previousRemote,
                        snapshotFile.length());
        remoteStore.syncEvents.logPhase(true,
                "database_write_guard",
                "conditionalUpload",
                conditionalUpdate,
                "metadataPreflight",
                previousRemote != null &&
                        !conditionalUpdate);
        // Without a conditional upload, make sure no other client replaced the database meanwhile.
        if (previousRemote != null &&
                !conditionalUpdate) {
            FSFileModel currentRemote =
                    remoteStore.getMetadata(
                            previousRemote
                                    .getDocID());
            // A vanished cloud file or any fingerprint change since the inventory was built means
            // another client wrote it, so the pass aborts before overwriting that version.
            if (currentRemote == null ||
                    !previousRemote
                            .fingerprint()
                            .equals(
                                    currentRemote
                                            .fingerprint())) {
                throw new DSException
                        .RemoteDBModifiedBYOtherClient();
            }
        }
        // Checked again right before the write, after the metadata read above.
        validateLock();
        remoteStore.syncEvents.logPhase(true,
                "database_publish",
                "bytes",
                snapshotFile.length());
        FSFileModel updatedRemote =
                remoteStore.upload(
                        SYNC_REMOTE_LOC
                                .RESULT_IMG_LOCATION,
                        snapshotFile.getPath());
        // The provider keeps the exact uploaded bytes as a temp file; that copy, not the export,
        // becomes SnapshotDB, so the baseline matches what the cloud holds, and prepareUploadFile
        // rejects it when its size differs from the uploaded size.
        File uploadTemp =
                prepareUploadFile(updatedRemote);
        // The new model replaces the old one in the listing, the persistent cache and the
        // inventory, so later lookups such as the cloud space total see this version.
        recordCloudFile(updatedRemote,
                SYNC_REMOTE_LOC
                        .RESULT_IMG_LOCATION);
        publishSnapshot(updatedRemote, uploadTemp);
        // The temp copy is cleaned up only after publishSnapshot has copied it into SnapshotDB.
        DocumentSyncHelper.cleanupUploadTempFile(updatedRemote);
        remoteStore.syncEvents.logPhase(true,
                "database_committed");
    }

    /**
     * Turns a planned action into queues, sync state and a progress item. NONE marks the file
     * synced and verified at once; UPLOAD and DOWNLOAD clear the row's synced flag and mark the
     * file pending until the transfer finishes; CONFLICT is queued for checkConflicts without a
     * progress item; EXCLUDED and MISSING only count. VERIFY or any other value reaches default.
     */
    public final void applyPolicyAction(SyncFileEntry entry, SyncFilePolicy.Action action) {
        File localFile = entry.localFile;
        FSFileModel cloudFile = entry.remoteFile;
        SYNC_REMOTE_LOC location = entry.location;
        String fileChecksum = entry.localHash;
        switch (action) {
            // NONE needs a cloud model, because the stored baseline pairs the local hash with the
            // cloud fingerprint.
            case NONE:
                if (cloudFile == null) {
                    AppLog.throwIOException("Sync file information is unavailable");
                    return;
                }
                progressItems.add(buildProgressItem(entry, SyncProgressBatch.Direction.NONE, true));
                syncState.markFileSynced(location, localFile, cloudFile, fileChecksum);
                verifiedPaths.add(locationPath(location, localFile));
                break;
            // The pending mark is stored before the transfer, so a pass interrupted mid-upload
            // still knows the file needed uploading.
            case UPLOAD:
                progressItems.add(buildProgressItem(entry, SyncProgressBatch.Direction.UPLOAD, false));
                markNotSynced(entry);
                syncState.markPending(location, localFile, "upload");
                uploads.add(entry);
                break;
            case DOWNLOAD:
                progressItems.add(buildProgressItem(entry, SyncProgressBatch.Direction.DOWNLOAD, false));
                markNotSynced(entry);
                syncState.markPending(location, localFile, "download");
                downloads.add(entry);
                break;
            // Conflicts get no progress item; they are reported by checkConflicts, which names
            // only the first one.
            case CONFLICT:
                markNotSynced(entry);
                conflicts.add(entry);
                break;
            // An excluded document also has its folder sync disabled in the database, so it stays
            // out of later passes until sync is enabled again.
            case EXCLUDED: {
                excludedCount++;
                if (entry.isFolder) {
                    ContentValues folder = CoroutineContextCheck.contentValuesFromFile(localFile, true);
                    if (folder != null) {
                        CVDatabaseHandler.getInstance().disableFolderSync(folder.getAsLong("folder_id"));
                    }
                }
                break;
            }
            case MISSING:
                missingSkippedCount++;
                break;
            default:
                CoroutineErrors.throwIllegalStateMessage("Unplanned sync operation");
                break;
        }
    }

    /**
     * Finds the local file belonging to a deleted row and queues it for removal after the merge
     * commits. A document is looked up through its folder row, so this must run before that row is
     * deleted; a page path is built from eId as parent and the row id. An id that fails to parse
     * stays 0, and files that don't exist are not queued.
     */
    public final void collectDeletedFile(DeleteRecord deletion, SYNC_REMOTE_LOC location) {
        String rowId = deletion.idColumnValue;
        String parentId = deletion.eId;
        long id = 0L;
        File target = null;
        if (location == SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION) {
            CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
            try {
                id = Long.parseLong(rowId);
            } catch (Exception ignored) {
            }
            FolderListItem folder = handler.getFolder(id);
            if (folder != null) {
                target = folder.buildFile(ModuleAppConfig.instance, null);
            }
        } else if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(rowId)) {
            // Page files need both ids, so a record lacking either is skipped and queues nothing.
            long parent = 0L;
            try {
                parent = Long.parseLong(parentId);
            } catch (Exception ignored) {
            }
            try {
                id = Long.parseLong(rowId);
            } catch (Exception ignored) {
            }
            if (location == SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION) {
                target = ActivityUtils.getCacheImageFile(parent, id);
            } else {
                target = ActivityUtils.getScannedImageFile(parent, id);
            }
        }
        if (target != null && target.exists()) {
            filesToDelete.add(target);
        }
    }

    /**
     * Stores an uploaded cloud file in the provider listing, the persistent cache and the inventory.
     */
    public final void recordCloudFile(FSFileModel model, SYNC_REMOTE_LOC location) {
        // An entry with the same document id is replaced, so re-uploading a file keeps one entry
        // in the listing; only the first match is removed, from the listing and from the
        // persistent cache.
        ArrayList<FSFileModel> files = remoteStore.listFiles(location);
        Iterator<FSFileModel> iterator = files.iterator();
        while (iterator.hasNext()) {
            FSFileModel existing = iterator.next();
            if (TextUtils.equals(existing.getDocID(), model.getDocID())) {
                iterator.remove();
                localDb.deleteCloudFile(existing, location);
                break;
            }
        }
        files.add(model);
        // Written with CONFLICT_REPLACE under the LocalDatabase lock and keyed by buildFileKey of
        // the model and location, so the row is replaced in place; this is the cache that
        // runSyncPass restores at the start of the next pass.
        synchronized (localDb) {
            ContentValues values = new ContentValues();
            values.put("cloud_files_map_primary_key_file_id", LocalDatabase.buildFileKey(model, location.name()));
            values.put("cloud_files_dir_path", location.name());
            values.put("cloud_files_data", new com.google.gson.Gson().toJson(model));
            if (localDb.getWritableDatabase().insertWithOnConflict("cloud_files_map_v2", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) < 0L) {
                throw new IllegalStateException("Cannot save cloud file cache");
            }
        }
        // The inventory map exists only after buildInventory; the new model replaces whatever
        // entry had the same lower-case name, including the one buildInventory chose among
        // duplicates.
        Map<String, FSFileModel> cloudFiles = inventory.get(location);
        if (cloudFiles != null) {
            cloudFiles.put(model.getDocName().toLowerCase(Locale.ROOT), model);
        }
    }

    /**
     * Returns the corresponding cloud file from the inventory, including any file
     * recorded during this pass.
     */
    public final FSFileModel findCloudFile(SYNC_REMOTE_LOC location, File localFile) {
        // Names are matched after lower-casing with Locale.ROOT, so Page.JPG locally finds
        // page.jpg in the cloud; the inventory must have been built for the location first.
        Map<String, FSFileModel> cloudFiles = inventory.get(location);
        if (cloudFiles == null) {
            CoroutineErrors.throwIllegalStateMessage("Cloud inventory was not prepared");
            return null;
        }
        return cloudFiles.get(localFile.getName().toLowerCase(Locale.ROOT));
    }

    /**
     * Confirms that this device still owns the remote lock.
     */
    public final void validateLock() throws DSException.RemoteDBModifiedBYOtherClient, DSException.WorkerStoppedException {
        checkCancelled();
        // The now >= lockValidatedAt test means a clock that moved backwards forces a fresh read:
        // validated at 100000 and now at 95000 fails that test and the metadata is fetched again.
        long now = System.currentTimeMillis();
        // A lock validated within the last 30 seconds is trusted without another metadata read.
        if (lockValidatedAt > 0 && now >= lockValidatedAt && now -
                lockValidatedAt < 30_000) {
            return;
        }
        FSFileModel current =
                remoteDbModel == null ? null :
                        remoteStore.getMetadata(
                                remoteDbModel.getDocID());
        // The lock holds when the cloud file still has the locked id, a positive modified date
        // equal to the locked one, and an equal revision when both sides report a non-empty
        // revision; with no lock model and no recent check, same is false and the pass aborts.
        boolean same = remoteDbModel != null &&
                current != null &&
                remoteDbModel.getDocID() != null &&
                remoteDbModel.getModifiedDate() > 0 &&
                remoteDbModel.getModifiedDate() ==
                        current.getModifiedDate() &&
                Objects.equals(remoteDbModel.getDocID(), current.getDocID()) &&
                (remoteDbModel.revision == null ||
                        remoteDbModel.revision.isEmpty() ||
                        current.revision == null ||
                        current.revision.isEmpty() ||
                        remoteDbModel.revision.equals(current.revision));
        if (!same) {
            remoteStore.syncEvents.logPhase(true, "lock_lost");
            throw new DSException.RemoteDBModifiedBYOtherClient();
        }
        // The time is recorded only after a successful check, so a failure leaves the next call to
        // read metadata again.
        lockValidatedAt = now;
        remoteStore.syncEvents.logPhase(false,
                "lock_validated");
    }

    /**
     * Persists the change cursor as a checkpoint.
     */
    /**
     * Closes and removes this pass's downloaded cloud database (BackupDb) and the exported copy in
     * database-export; the worker calls it when a pass ends or is retried. The SnapshotDB handle is
     * closed, but its file stays as the baseline for the next pass.
     */
    public final void clearTemporaryDatabaseFiles() {
        // Both handles are closed before the files are deleted; snapshotDatabase is only set to
        // null here, its SnapshotDB file stays.
        if (backupDatabase != null) {
            backupDatabase.close();
            backupDatabase = null;
        }
        if (snapshotDatabase != null) {
            snapshotDatabase.close();
            snapshotDatabase = null;
        }
        // Context.deleteDatabase also removes the journal files of BackupDb, so the next download
        // starts from an empty slot.
        ModuleAppConfig.instance.deleteDatabase("BackupDb");
        File syncDir = ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance);
        if (syncDir != null) {
            AppUtils3.deleteRecursively(new File(syncDir, "database-export"));
        }
    }

    /**
     * Logs the counts, then stores the cursor; a null cursor leaves the previously stored one, so
     * the next pass reads from that older position.
     */
    public final void saveCheckpoint() {
        remoteStore.syncEvents.logPhase(true,
                "checkpoint_commit",
                "cursorPresent", cursor != null,
                "missingSkipped",
                missingSkippedCount);
        if (cursor != null) {
            syncState.putStoredValue("cursor", cursor);
        }
    }

    /**
     * Makes localFile the new three-way baseline. The open SnapshotDB handle is closed first so
     * the file can be replaced, the copy runs with remoteStore::checkGuard and a MultiHandler, and
     * then the content hash, the cloud fingerprint and the date_size preference are updated, for
     * example modified 1700 with size 4096 stored as 1700_4096.
     */
    public final void publishSnapshot(FSFileModel remoteFile, File localFile) throws IOException {
        if (remoteFile == null) {
            AppLog.throwIOException("Cloud database information is unavailable");
            return;
        }
        if (snapshotDatabase != null) {
            snapshotDatabase.close();
            snapshotDatabase = null;
        }
        File database = ModuleAppConfig.instance.getDatabasePath("SnapshotDB");
        CommonUtils.safeCopyFile(localFile,
                database,
                remoteStore::checkGuard,
                new MultiHandler(12));
        // snapshotHash must already be set by the export step in runSyncPass, because it is stored
        // here as the content baseline that later passes compare with.
        syncState.putStoredValue("content", snapshotHash);
        syncState.putStoredValue("databaseRemote", remoteFile.fingerprint());
        ModuleAppConfig.instance.getPreferenceHelper().putString("LAST_SYNC_REMOTE_DATE_SIZE",
                remoteFile.getModifiedDate() + "_" + remoteFile.getFileSize());
    }

    /**
     * With a tracker only the message and direction are updated and the numbers are ignored;
     * without one, the worker notification and WorkManager progress Data get them. The operation
     * name must also name a Direction constant, because valueOf throws IllegalArgumentException
     * for an unknown name.
     */
    public final void reportProgress(int progress,
                                     int max,
                                     boolean indeterminate,
                                     String message,
                                     SyncUtility.SyncOperation operation) {
        SyncProgressTracker tracker = progressTracker;
        if (tracker != null) {
            synchronized (tracker) {
                if (!tracker.finished) {
                    SyncProgressBatch.Snapshot snapshot = tracker.batchState.snapshot;
                    snapshot.message = message;
                    snapshot.direction = SyncProgressBatch.Direction.valueOf(operation.name());
                    tracker.saveState(false, null, null);
                    tracker.notifyProgress(true);
                }
            }
            return;
        }
        // The notification helper may be absent; WorkManager progress is still published in that
        // case.
        CloudSyncWorker cloudSyncWorker = worker;
        if (cloudSyncWorker != null) {
            SyncNotifier notification = cloudSyncWorker.notificationHelper;
            if (notification != null) {
                notification.showProgressNotification(progress, max, message, indeterminate);
            }
        }
        if (worker != null) {
            LinkedHashMap<String, Object> data =
                    new LinkedHashMap<>();
            data.put("SYNC_PROGRES", progress);
            data.put("SYNC_PROGRESS_MAX", max);
            data.put("SYNC_PROGRESS_INDETERMINANT", indeterminate);
            data.put("CHANGES_IN_SERVER", operation.name());
            data.put("SYNC_PROGRESS_MSG", message);
            CloudSyncWorker progressWorker = worker;
            Data progressData = new Data(data);
            Data.toByteArrayInternalV1(progressData);
            progressWorker.setProgressAsync(progressData);
        }
    }

    /**
     * Runs one full pass. A quick path returns early when the change feed, deletion list and
     * content hash show nothing new and no file needs transfer. Otherwise it marks the state
     * incomplete, re-lists changed cloud folders, downloads and merges a changed cloud database,
     * exports a trimmed snapshot, transfers media, takes the lock when something must be
     * published, then commits. Any exception leaves IS_LAST_SYNC_SUCCESS false and the incomplete
     * marker set.
     */
    @SneakyThrows
    public final void runSyncPass() throws DSException, IOException, NoSuchAlgorithmException {
        remoteStore.syncEvents.logPhase(true, "prepare");
        // The owner key is the account key DEFAULT_ACCOUNT holds (buildKey), as the worker uses.
        accountKey = remoteStore.account.buildKey();
        // The state store is switched to this account before any stored value, cursor or baseline
        // is read in this pass.
        syncState.resetForOwner(accountKey);
        conflictMode = DocumentSyncHelper.getConflictMode();
        // Provider transfers report through this engine, so their progress follows the tracker or
        // notification rules of reportProgress.
        remoteStore.progressCallback = this::reportProgress;
        checkCancelled();
        // Cleared here and set back to true only by finishSync, so every pass that throws stays
        // recorded as unsuccessful.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("IS_LAST_SYNC_SUCCESS", false);
        reportProgress(0, 0, true, "Checking cloud changes…", SyncUtility.SyncOperation.NONE);

        // Restores the cached cloud listings; an unreadable entry discards the whole cache.
        BaseCloudFileSystem provider = remoteStore;
        HashMap<SYNC_REMOTE_LOC, ArrayList<FSFileModel>> cachedDirectories;
        synchronized (localDb) {
            cachedDirectories = new HashMap<>();
            boolean corrupted = false;
            try (Cursor rows = localDb.getReadableDatabase().query("cloud_files_map_v2", null, null, null, null,
                    null, null)) {
                while (rows.moveToNext()) {
                    try {
                        SYNC_REMOTE_LOC location = SYNC_REMOTE_LOC.valueOf(
                                rows.getString(rows.getColumnIndexOrThrow("cloud_files_dir_path")));
                        String data = rows.getString(rows.getColumnIndexOrThrow("cloud_files_data"));
                        ArrayList<FSFileModel> files = cachedDirectories.get(location);
                        if (files == null) {
                            files = new ArrayList<>();
                            cachedDirectories.put(location, files);
                        }
                        // A row with null data still creates its location's list, so that folder
                        // counts as cached even when it holds no valid file.
                        if (data == null) {
                            continue;
                        }
                        FSFileModel model = new com.google.gson.Gson().fromJson(data, FSFileModel.class);
                        // A model without id or name falls through to the corrupted flag, as does
                        // any runtime failure while parsing a row.
                        if (model != null && !TextUtils.isEmpty(model.getDocID())
                                && !TextUtils.isEmpty(model.getDocName())) {
                            files.add(model);
                            continue;
                        }
                    } catch (RuntimeException ignored) {
                    }
                    corrupted = true;
                }
            }
            // On corruption the cache and stored cursor are dropped together; with the listings
            // gone every location counts as absent, which forces a full refresh below.
            if (corrupted) {
                cachedDirectories.clear();
                localDb.clearCloudFilesMap();
                localDb.saveSyncState("cursor", null);
            }
        }
        // The provider starts from these restored listings; locations absent from the map are
        // listed afresh when the refresh loop asks for them.
        provider.filesByLocation = cachedDirectories;

        // Copies the two folder sort preferences into sync_preferences so they travel with the
        // database. DM_TYPE sorts are not copied, and CONFLICT_IGNORE keeps a row that already
        // exists for the key.
        for (String preferenceKey : new String[]{
                "FOLDER_BUCKET_SORTING",
                "FOLDER_SORTING"}) {
            String oldValue =
                    ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(preferenceKey, null);
            if (oldValue != null) {
                SORTBY sort;
                try {
                    sort = SORTBY.valueOf(oldValue);
                } catch (IllegalArgumentException ignored) {
                    // An unknown value must not prevent synchronization.
                    continue;
                }
                if (sort != SORTBY.DM_TYPE_ASCENDING &&
                        sort != SORTBY.DM_TYPE_DESCENDING) {
                    CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                    String syncKey = SortOrderHelper.preferenceKeyFor(preferenceKey);
                    String syncValue = sort.name();
                    synchronized (handler) {
                        ContentValues values = new ContentValues();
                        values.put("preference_key", syncKey);
                        values.put("preference_value", syncValue);
                        values.put("new_modification_date", Long.valueOf(0L));
                        handler.getDatabase().insertWithOnConflict("sync_preferences", null, values,
                                SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }
            }
        }

        // The content hash detects database changes.
        databaseHash = computeDatabaseHash();
        // The incomplete marker is still set when the previous full pass ended without reaching
        // its final reset, and it forces a full refresh.
        boolean interruptedReconciliation =
                "true".equals(syncState.getStoredValue("incomplete"));
        // An audit is due once more than 604800000 ms (7 days) have passed since the
        // inventoryAudit time stored after the last full refresh.
        boolean auditDue =
                System.currentTimeMillis() -
                        syncState.getStoredLong("inventoryAudit") >
                        7L * 24 * 60 * 60 * 1000;
        // A location without a restored listing cannot be trusted to be current, so one absent
        // location is enough to require a full audit.
        int missingDirectories = 0;
        for (SYNC_REMOTE_LOC location : REMOTE_LOCATIONS) {
            if (!remoteStore.filesByLocation.containsKey(location)) {
                missingDirectories++;
            }
        }
        boolean fullAuditRequired = auditDue || missingDirectories > 0;
        String previousCursor = syncState.getStoredValue("cursor");
        remoteStore.syncEvents.logPhase(true, "remote_check",
                "cursorPresent", previousCursor != null,
                "cachedDirectories", remoteStore.filesByLocation.size());
        // Without a stored cursor there is no feed position, so the latest cursor is fetched and
        // paired with true instead of reading changes.
        ChangeResult remoteChanges = previousCursor == null
                ? new ChangeResult(remoteStore.getLatestCursor(), true)
                : remoteStore.getChanges(previousCursor);
        // A feed that demands a reset invalidates the provider's state and turns this pass into a
        // full refresh.
        if (remoteChanges.resetRequired) {
            remoteStore.resetAndInvalidate();
            remoteChanges.fullRefresh = true;
        }
        cursor = remoteChanges.cursor;
        // Keeps the feed's own verdict for the log before the incomplete and audit reasons are
        // ORed in.
        boolean feedResetRequired = remoteChanges.fullRefresh;
        remoteChanges.fullRefresh |=
                interruptedReconciliation || fullAuditRequired;
        remoteStore.syncEvents.logPhase(true, "plan_decision",
                "localChanged", !databaseHash.equals(syncState.getStoredValue("content")),
                "remoteChanged", remoteChanges.remoteChanged,
                "incomplete", interruptedReconciliation,
                "audit", fullAuditRequired,
                "auditDue", auditDue,
                "missingDirectories", missingDirectories,
                "feedRefresh", feedResetRequired,
                "fullRefresh", remoteChanges.fullRefresh,
                "affectedDirectories", remoteChanges.affectedLocations.size());
        // Quick path: no remote change, no full refresh, no local deletions and an unchanged
        // content hash. Media is still scanned against the cached inventory, because file bytes
        // can change without any database edit; if anything needs transfer or a choice, the pass
        // continues on the full path.
        if (!remoteChanges.remoteChanged &&
                !remoteChanges.fullRefresh &&
                pendingDeletionRecords().isEmpty() &&
                databaseHash.equals(
                        syncState.getStoredValue("content"))) {
            // The cached listings are indexed without any re-listing, since nothing in the feed
            // touched them.
            buildInventory();
            scanLocalFiles();
            if (uploads.isEmpty() &&
                    downloads.isEmpty() &&
                    conflicts.isEmpty()) {
                remoteStore.syncEvents.logPhase(true, "no_changes",
                        "excluded", excludedCount);
                updateLocalSyncFlags();
                saveCheckpoint();
                finishSync();
                return;
            }
        }
        // Set before any cloud work; a crash from here on leaves it true, and the next pass then
        // refreshes every folder.
        syncState.putStoredValue("incomplete", "true");
        //Resets value to be [false] just after starting Sync Run.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("ASK_CONFLICT_RESOLUTION", false);

        int refreshedRoots = 0;
        // Dropping a listing and calling listFiles fetches it again; untouched folders keep their
        // cached listing. With only DOCUMENT_MANAGER_LOCATION affected and no full refresh, one
        // folder is re-listed and two are reused.
        for (SYNC_REMOTE_LOC location : REMOTE_LOCATIONS) {
            if (remoteChanges.fullRefresh ||
                    remoteChanges.affectedLocations.contains(location)) {
                remoteStore.filesByLocation.remove(location);
                remoteStore.listFiles(location);
                refreshedRoots++;
            }
        }
        remoteStore.syncEvents.logPhase(true, "inventory_refresh",
                "directories", refreshedRoots,
                "full", remoteChanges.fullRefresh,
                "reused", REMOTE_LOCATIONS.length -
                        refreshedRoots);
        // Differing cloud copies of the database file require the user to choose one.
        buildInventory();
        // Duplicates of the database file accepted on an earlier pass no longer block; with
        // KEEP_LOCAL or KEEP_REMOTE already chosen the pass also continues.
        if (hasUnresolvedDuplicates(SYNC_REMOTE_LOC.RESULT_IMG_LOCATION,
                "CvDocScanner") &&
                conflictMode ==
                        CONFLICT_MODE.UNDEFINED) {
            requestConflictChoice("Multiple cloud" +
                    " versions were found." +
                    " Choose which version to keep.");
            throw new DSException.SyncConflictResolutionNeeded();
        }
        boolean fullRefresh = remoteChanges.fullRefresh;
        // remoteDatabaseChanged is true when the cloud has no database file at all, or its
        // fingerprint differs from the one stored when a snapshot was last published.
        FSFileModel remoteDatabase = findDatabaseFile();
        boolean remoteDatabaseChanged = remoteDatabase == null ||
                !remoteDatabase.fingerprint().equals(
                        syncState.getStoredValue("databaseRemote"));
        // The local hash is computed again here, so edits made since the start of the pass are
        // counted.
        boolean localUnchanged = computeDatabaseHash().equals(
                syncState.getStoredValue("content"));
        remoteStore.syncEvents.logPhase(true, "database_plan",
                "remoteChanged", remoteDatabaseChanged,
                "localChanged", !localUnchanged);
        // When either side changed, a new snapshot is built; when neither did, only local
        // deletions are collected and no cloud database is opened.
        if (remoteDatabaseChanged || !localUnchanged) {
            // A changed but absent cloud database leaves nothing to download, so the else branch
            // only collects local deletions, and the export below becomes the first cloud copy
            // because backupHash stays null.
            if (remoteDatabaseChanged &&
                    (remoteDatabase = findDatabaseFile()) != null) {
                remoteStore.syncEvents.logPhase(true, "database_download",
                        "bytes", remoteDatabase.getFileSize());
                reportProgress(0, 0, true,
                        ModuleAppConfig.instance.getString(R.string.getting_remote_info),
                        SyncUtility.SyncOperation.DOWNLOAD);
                File backupFile = ModuleAppConfig.instance.getDatabasePath("BackupDb");
                // The download lands on the BackupDb path, and verifyCloudDatabase checks the file
                // before it is opened as a database.
                remoteStore.download(remoteDatabase, backupFile);
                ServiceLocator.verifyCloudDatabase(backupFile);
                backupDatabase = new BackUpDatabase(
                        ModuleAppConfig.instance,
                        "BackupDb",
                        null,
                        40);
                // Hashed before any deletion or merge changes the downloaded copy, so it describes
                // the cloud version as received.
                backupHash = ServiceLocator.computeContentHash(backupDatabase.getWritableDatabase());

                // The baseline is opened only when a previous pass published one; without it, rows
                // are merged against SyncRowMerger's default rows.
                if (ModuleAppConfig.instance
                        .getDatabasePath("SnapshotDB").exists()) {
                    snapshotDatabase =
                            new OfflineSyncDatabase(
                                    ModuleAppConfig.instance,
                                    "SnapshotDB");
                }
                remoteStore.syncEvents.logPhase(true,
                        "database_merge");
                // Local deletions run first, so rows deleted here are removed from the cloud copy
                // before it is merged; remote deletions run next and remove their rows from the
                // cloud copy too, so mergeTable cannot add them back. Only changes to the local
                // database are undone by the rollback.
                synchronized (
                        CVDatabaseHandler.getInstance()) {
                    SQLiteDatabase db =
                            CVDatabaseHandler.getInstance()
                                    .getDatabase();
                    db.beginTransaction();
                    try {
                        applyLocalDeletions();
                        applyRemoteDeletions();
                        mergeAllTables();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
                // Files of remotely deleted rows are removed only after the transaction committed,
                // so a rolled-back merge leaves every file in place.
                for (File file : filesToDelete) {
                    checkCancelled();
                    if (file.exists() &&
                            !file.delete()) {
                        AppLog.throwIOException("Cannot remove deleted file");
                        return;
                    }
                }
                remoteStore.syncEvents.logPhase(true,
                        "local_deletions_committed",
                        "files",
                        filesToDelete.size(),
                        "pendingCloudCleanup",
                        pendingDeletions.size());
            } else {
                // The cloud database is unchanged or absent here, so deletions are only queued and
                // no backup copy is edited.
                applyLocalDeletions();
            }

            remoteStore.syncEvents.logPhase(true,
                    "database_snapshot");
            // The export is written to a fresh file in database-export under the cloud sync
            // directory; clearTemporaryDatabaseFiles removes this directory.
            File exportDir = new File(
                    ScannerDirectories
                            .getCloudSyncDir(
                                    ModuleAppConfig.instance),
                    "database-export");
            if (!exportDir.isDirectory() &&
                    !exportDir.mkdirs()) {
                AppLog.throwIOException("Cannot prepare sync database");
                return;
            }

            // Requires free space of three times the current database file size; a 10,000,000-byte
            // database needs 30,000,000 bytes free in the export directory.
            CommonUtils.ensureFreeSpace(exportDir,
                    ModuleAppConfig.instance
                            .getDatabasePath(
                                    "CvDocScanner")
                            .length() * 3L);
            File databaseCopy;
            // Rows are read, large documents disabled and the snapshot created under one handler
            // lock, so the page and document lists match the exported file exactly.
            synchronized (
                    CVDatabaseHandler.getInstance()) {
                imagePages =
                        CVDatabaseHandler.getInstance()
                                .getAllImages();
                folders =
                        CVDatabaseHandler.getInstance()
                                .getFileDocuments();
                for (FolderListItem folder : folders) {
                    File localFile =
                            folder.buildFile(
                                    ModuleAppConfig.instance,
                                    null);
                    FSFileModel remoteFile =
                            localFile == null
                                    ? null
                                    : findCloudFile(
                                    SYNC_REMOTE_LOC
                                            .DOCUMENT_MANAGER_LOCATION,
                                    localFile);
                    // A document over 524288000 bytes locally, or absent locally with a cloud copy
                    // over that size, gets folder sync disabled before the export, so the
                    // published row already carries that state.
                    if (localFile != null &&
                            ((hasContent(localFile) &&
                                    localFile.length() >
                                            524288000L) ||
                                    (!hasContent(localFile) &&
                                            remoteFile != null &&
                                            remoteFile.getFileSize() >
                                                    524288000L))) {
                        CVDatabaseHandler.getInstance()
                                .disableFolderSync(folder.documentId);
                    }
                }
                CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                databaseCopy = new File(exportDir, "CvDocScanner");
                synchronized (handler) {
                    ServiceLocator.createSyncSnapshot(
                            handler.getDatabase(),
                            databaseCopy);
                }
            }
            // cvDb is the previous baseline: the engine's SnapshotDB handle when open, otherwise a
            // read-only handle opened here and owned by this block.
            SQLiteDatabase cvDb = null;
            boolean ownsSnapshot = false;
            try {
                if (snapshotDatabase != null) {
                    cvDb = snapshotDatabase.getWritableDatabase();
                } else if (ModuleAppConfig.instance
                        .getDatabasePath("SnapshotDB")
                        .exists()) {
                    cvDb =
                            SQLiteDatabase.openDatabase(
                                    ModuleAppConfig.instance
                                            .getDatabasePath(
                                                    "SnapshotDB")
                                            .getPath(),
                                    null,
                                    SQLiteDatabase.OPEN_READONLY);
                    ownsSnapshot = true;
                }
                // The cloud copy serves as the reference when one was downloaded; otherwise the
                // baseline takes its place, and both may be null on a first pass.
                SQLiteDatabase bakDb = backupDatabase == null
                        ? cvDb
                        : backupDatabase.getWritableDatabase();
                try (SQLiteDatabase exportDb =
                             SQLiteDatabase.openDatabase(
                                     databaseCopy.getPath(),
                                     null,
                                     SQLiteDatabase.OPEN_READWRITE)) {
                    // Rows whose files exist nowhere and that no baseline knows are not published.
                    for (FileDataModel page : imagePages) {
                        // A page row is left out of the export only when both files are absent
                        // locally and in the cloud and the reference database has no row for that
                        // id; with no reference at all, rowExists returns false and the file
                        // checks alone decide.
                        if (!hasContent(page.getOriginalFile()) &&
                                !hasContent(page.getFile()) &&
                                findCloudFile(
                                        SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION,
                                        page.getOriginalFile()) == null &&
                                findCloudFile(
                                        SYNC_REMOTE_LOC.RESULT_IMG_LOCATION,
                                        page.getFile()) == null &&
                                !rowExists(bakDb,
                                        "image_items",
                                        "image_id",
                                        page.id)) {
                            exportDb.delete(
                                    "image_items",
                                    "image_id=?",
                                    new String[]{
                                            String.valueOf(
                                                    page.id)
                                    });
                        }
                    }
                    // The same rule for documents: no local bytes, no cloud copy and no reference
                    // row means the row is not published.
                    for (FolderListItem folder : folders) {
                        File localFile =
                                folder.buildFile(
                                        ModuleAppConfig.instance,
                                        null);
                        if (localFile != null &&
                                !hasContent(localFile) &&
                                findCloudFile(
                                        SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION,
                                        localFile) == null &&
                                !rowExists(bakDb,
                                        "folder",
                                        "folder_id",
                                        folder.documentId)) {
                            exportDb.delete(
                                    "folder",
                                    "folder_id=?",
                                    new String[]{
                                            String.valueOf(
                                                    folder.documentId)
                                    });
                        }
                    }
                    // Taken after the trim and before the copyCloudDatabaseKeepingFields calls
                    // below change the export.
                    snapshotHash = ServiceLocator.computeSyncHash(exportDb);
                }
                // The reference database is applied to the export with the label CLOUD when a
                // cloud copy was downloaded, or SNAPSHOT when the baseline is the reference.
                if (bakDb != null) {
                    ServiceLocator.copyCloudDatabaseKeepingFields(
                            bakDb,
                            databaseCopy,
                            remoteStore.syncEvents,
                            backupDatabase == null
                                    ? "SNAPSHOT"
                                    : "CLOUD");
                }
                // When a separate baseline is open alongside the cloud copy, it is also applied,
                // labelled SNAPSHOT_FALLBACK.
                if (cvDb != null && cvDb != bakDb) {
                    ServiceLocator.copyCloudDatabaseKeepingFields(
                            cvDb,
                            databaseCopy,
                            remoteStore.syncEvents,
                            "SNAPSHOT_FALLBACK");
                }
            } finally {
                // Only a handle opened here is closed. The snapshotDatabase handle belongs to the
                // engine and is closed in publishSnapshot or clearTemporaryDatabaseFiles.
                if (ownsSnapshot && cvDb != null) {
                    cvDb.close();
                }
            }
            // From here uploadDatabase has a snapshot to publish or record.
            snapshotFile = databaseCopy;
            remoteStore.syncEvents.logPhase(true,
                    "snapshot_ready",
                    "bytes", databaseCopy.length(),
                    "pages", imagePages.size(),
                    "documents", folders.size());
            // Compares the trimmed export's hash with the stored content baseline, not the raw
            // database hash.
            boolean localDatabaseChanged =
                    !snapshotHash.equals(
                            syncState.getStoredValue("content"));
            // cloudHash hashes the final export the same way backupHash hashed the download, so
            // equal values mean the merge left the cloud content as it was.
            String receivedHash = backupHash;
            String cloudHash;
            if (receivedHash == null) {
                cloudHash = null;
            } else {
                try (SQLiteDatabase exported = SQLiteDatabase.openDatabase(snapshotFile.getPath(), null,
                        SQLiteDatabase.OPEN_READONLY)) {
                    cloudHash = ServiceLocator.computeContentHash(exported);
                }
            }
            // When the cloud changed, upload only if nothing was received or the export differs
            // from it: a merge that changed nothing gives cloudHash equal to backupHash and skips
            // the upload. When only the local side changed, upload whenever the export differs
            // from the content baseline.
            uploadRequired = remoteDatabaseChanged
                    ? receivedHash == null ||
                    !receivedHash.equals(cloudHash)
                    : localDatabaseChanged;
            remoteStore.syncEvents.logPhase(true,
                    "database_publication_plan",
                    "remoteChanged",
                    remoteDatabaseChanged,
                    "uploadRequired",
                    uploadRequired,
                    "receivedBaseline",
                    backupHash != null);
        } else {
            // Nothing changed in either database, so only local deletion records are queued for
            // cloud cleanup.
            applyLocalDeletions();
        }

        // Media is planned after the export, so scanLocalFiles uses the captured imagePages and
        // folders lists.
        planMedia();
        transferFiles();
        // The lock is taken only when the cloud database will be written or cloud files deleted;
        // it is recorded in RESULT_IMG_LOCATION like any uploaded file.
        if (!pendingDeletions.isEmpty() ||
                uploadRequired) {
            checkCancelled();
            remoteStore.syncEvents.logPhase(true,
                    "lock_acquire");
            remoteDbModel = remoteStore.acquireLock(
                    SYNC_REMOTE_LOC
                            .RESULT_IMG_LOCATION);
            recordCloudFile(
                    remoteDbModel,
                    SYNC_REMOTE_LOC
                            .RESULT_IMG_LOCATION);
            ModuleAppConfig.instance.getPreferenceHelper().putLong(
                    "LOCK_FILE_MODIFIED_DATE",
                    remoteDbModel.getModifiedDate());
            // Counts as a fresh check, so validateLock within the next 30 seconds needs no
            // metadata read.
            lockValidatedAt =
                    System.currentTimeMillis();
        }
        // The snapshot is published before cloud files are deleted, and the cursor is saved after
        // both, so a failure in between makes the next pass read the same changes.
        uploadDatabase(remoteDatabaseChanged);
        commitDeletions();
        saveCheckpoint();
        // The audit time advances only after a full refresh that reached this point.
        if (fullRefresh) {
            syncState.putStoredValue("inventoryAudit",
                    String.valueOf(
                            System.currentTimeMillis()));
        }
        // Sums the sizes of every listed file in the three locations, lock and database files
        // included.
        long totalCloudSpace = 0;
        for (SYNC_REMOTE_LOC location :
                REMOTE_LOCATIONS) {
            for (FSFileModel file :
                    remoteStore.listFiles(location)) {
                totalCloudSpace +=
                        file.getFileSize();
            }
        }
        ModuleAppConfig.instance.getPreferenceHelper().putLong(
                "TOTAL_CLOUD_SPACE_KEY",
                totalCloudSpace);
        // Flags are updated from verifiedPaths, which only holds components checked or transferred
        // in this pass.
        updateLocalSyncFlags();
        // Cleared only after every step succeeded, so the next pass can skip the forced full
        // refresh.
        syncState.putStoredValue("incomplete", null);
        finishSync();
    }

    /**
     * Inserts rows that exist only in the cloud backup, then resolves rows present on both devices.
     *
     * @param tableName database table being merged
     * @param identityColumn column that uniquely identifies an existing row
     * @param requestedConflictMode possibly interactive default conflict resolution policy
     * @param mergeExisting whether rows present on both devices are merged
     */
    @SneakyThrows
    public final void mergeTable(String tableName,
                                 String identityColumn,
                                 CONFLICT_MODE requestedConflictMode,
                                 boolean mergeExisting)
            throws DSException.WorkerStoppedException,
            IOException {
        // Tables absent from the cloud copy are left untouched.
        if (!backupDatabase.tableExists(tableName)) {
            return;
        }
        CVDatabaseHandler localDatabase = CVDatabaseHandler.getInstance();
        // Maps each lower-case column name to its local spelling, so cloud columns differing only
        // in case land in the right local column; a table without local columns is skipped.
        ArrayList<String> localColumns = ScanUtils.getColumnNames(localDatabase.getDatabase(), tableName);
        HashMap<String, String> localColumnNames = new HashMap<>();
        for (String column : localColumns) {
            localColumnNames.put(SyncRowMerger.toLowerCaseAscii(column), column);
        }
        if (localColumnNames.isEmpty()) {
            return;
        }

        // The backup handle is read under its own lock, the same lock the deletion code uses
        // around its reads.
        ArrayList<String> remoteColumns;
        synchronized (backupDatabase) {
            remoteColumns = ScanUtils.getColumnNames(
                    backupDatabase.getWritableDatabase(), tableName);
        }
        if (remoteColumns.isEmpty()) {
            return;
        }

        SQLiteDatabase database = localDatabase.getDatabase();
        HashSet<String> exactRequiredColumns = new HashSet<>();
        // NOT NULL columns that declare a non-NULL default value.
        try (Cursor schema = database.rawQuery(
                "PRAGMA table_info(" +
                        ServiceLocator.quoteIdentifier(
                                tableName) +
                        ")",
                null)) {
            while (schema.moveToNext()) {
                if (schema.getInt(3) != 0 &&
                        !schema.isNull(4) &&
                        !"NULL".equalsIgnoreCase(schema.getString(4).trim())) {
                    exactRequiredColumns.add(
                            schema.getString(1));
                }
            }
        }
        // The three-way merge uses the baseline row only when SnapshotDB has this table; otherwise
        // SyncRowMerger.defaultRowFor supplies the base row.
        boolean hasExactSnapshot = false;
        if (snapshotDatabase != null) {
            try (Cursor tables = snapshotDatabase.getWritableDatabase()
                    .rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?",
                            new String[]{tableName})) {
                hasExactSnapshot = tables.moveToFirst();
            }
        }
        int inserted = 0;
        int updated = 0;
        int conflictsFound = 0;
        int defaultsResolved = 0;
        int orderingResolved = 0;
        try (Cursor backupRows =
                     backupDatabase.getWritableDatabase()
                             .query(tableName,
                                     null,
                                     null,
                                     null,
                                     null,
                                     null,
                                     null)) {
            while (backupRows.moveToNext()) {
                checkCancelled();
                ContentValues cursorRow =
                        new ContentValues();
                DatabaseUtils.cursorRowToContentValues(backupRows,
                        cursorRow);
                // Each cloud row is converted to local column names, with the required columns
                // passed so remapColumns can treat them, before it is compared or inserted.
                ContentValues remoteValues =
                        toContentValues(
                                SyncRowMerger.remapColumns(
                                        toMap(cursorRow),
                                        localColumnNames,
                                        exactRequiredColumns));
                // Rows without an identity value cannot be matched and are skipped.
                String identifier = remoteValues.getAsString(identityColumn);
                if (TextUtils.isEmpty(identifier)) {
                    continue;
                }
                ContentValues localRow = localDatabase.queryFirstRowValues(tableName, identityColumn, identifier);
                // A row only in the cloud is inserted as it is; pages and file-category documents
                // are also recorded as locally missing, with canMergeRow telling whether the cloud
                // already holds their file.
                if (localRow.size() == 0) {
                    if (localDatabase.insertWithConflict(
                            tableName,
                            remoteValues,
                            SQLiteDatabase.CONFLICT_REPLACE) < 0L) {
                        throw new IOException(
                                "Cannot save cloud document");
                    }
                    if ("image_items".equals(tableName) ||
                            (TextUtils.equals(tableName, "folder") &&
                                    TextUtils.equals(remoteValues.getAsString("document_category"),
                                            DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY.name()))) {
                        localDb.saveFileMissing(tableName, identifier, canMergeRow(tableName, remoteValues));
                    }
                    // The row also gets a document sync status entry, which updateLocalSyncFlags
                    // deletes once its files are verified.
                    localDb.addDocumentSyncStatus(tableName, remoteValues);
                    inserted++;
                    continue;
                }
                // With mergeExisting false, only new rows are added and an existing local row
                // always stays as it is.
                if (!mergeExisting) {
                    continue;
                }
                // A baseline row that is absent or empty is treated like no baseline, and the
                // default row is used instead.
                ContentValues exactRow = hasExactSnapshot
                        ? snapshotDatabase.getRowValues(tableName, identityColumn, identifier)
                        : null;
                MergeResult result = SyncRowMerger.mergeRows(
                        tableName,
                        toMap(localRow),
                        toMap(remoteValues),
                        exactRow == null || exactRow.size() == 0
                                ? SyncRowMerger.defaultRowFor(tableName, identifier)
                                : SyncRowMerger.remapColumns(
                                toMap(exactRow),
                                localColumnNames,
                                Collections.emptySet()),
                        requestedConflictMode);
                defaultsResolved += result.defaultsResolved;
                orderingResolved += result.orderingResolved;
                // Any conflicting column keeps the local row untouched and records the request;
                // the loop goes on, and mergeAllTables throws after every table has been merged.
                if (!result.conflictingColumns.isEmpty()) {
                    conflictsFound++;
                    requestDetailConflict(
                            "Document details changed on both devices." +
                                    " Choose which version to keep.",
                            tableName,
                            localRow);
                    continue;
                }
                ContentValues mergedRow = toContentValues(result.mergedValues);
                // Writes only when the merge changed the row, so the updated count reflects real
                // changes.
                if (!localRow.equals(mergedRow)) {
                    if (localDatabase.insertWithConflict(
                            tableName,
                            mergedRow,
                            SQLiteDatabase.CONFLICT_REPLACE) < 0L) {
                        throw new IOException("Cannot save merged document");
                    }
                    updated++;
                }
            }
        }
        remoteStore.syncEvents.logPhase(true,
                "table_merged",
                "table", tableName,
                "inserted", inserted,
                "updated", updated,
                "conflicts", conflictsFound,
                "defaultsResolved", defaultsResolved,
                "orderingResolved",
                orderingResolved);
    }

    /**
     * Transfers all planned downloads first, then all planned uploads.
     */
    @SneakyThrows
    public final void transferFiles() {
        // The totals feed only the notification path; with a tracker, each file instead sets the
        // direction and reports its own completion or skip.
        int totalFiles = downloads.size() + uploads.size();
        int processedFiles = 0;
        int downloadedFiles = 0;
        OneDriveBusinessFileSystem.UploadNameCollision uploadReview = null;
        for (SyncFileEntry download : downloads) {
            if (progressTracker != null) {
                progressTracker.setDirection(
                        SyncProgressBatch.Direction.DOWNLOAD);
            } else {
                reportProgress(processedFiles, totalFiles, false, "Downloading files…", SyncUtility.SyncOperation.DOWNLOAD);
            }
            processedFiles++;
            remoteStore.syncEvents.logPhase(false,
                    "media_download",
                    "index", processedFiles,
                    "location", download.location,
                    "bytes",
                    download.remoteFile == null ? 0L : download.remoteFile.getFileSize());
            try {
                // A false result means the cloud file was over the size limit and was not fetched;
                // that counts as a skip, not a completion.
                boolean downloaded = downloadFile(download);
                if (downloaded) {
                    downloadedFiles++;
                }
                SyncProgressTracker tracker = progressTracker;
                if (tracker != null) {
                    if (downloaded) {
                        String progressKey = fileKey(
                                download.location,
                                download.localFile);
                        synchronized (tracker) {
                            tracker.onFileComplete(progressKey, null);
                        }
                    } else {
                        tracker.onFileSkipped(
                                fileKey(
                                        download.location,
                                        download.localFile));
                    }
                }
            } catch (OneDriveBusinessFileSystem.ContentUnavailable unavailable) {
                // The file stays marked not synced and the failure is kept, so the remaining files
                // still transfer before it is thrown.
                deferContentUnavailable(download, unavailable);
            } catch (DSException
                    .CloudFileNotFoundException ex) {
                // A missing cloud file is skipped only when there is no local copy either.
                if (hasContent(download.localFile)) {
                    throw ex;
                }
                // The vanished file is removed from the provider listing and the inventory, so the
                // export trim and the flag update no longer treat it as available.
                missingSkippedCount++;
                remoteStore.syncEvents.logPhase(true,
                        "media_missing_skipped",
                        "location", download.location);
                remoteStore.removeFile(download.remoteFile, download.location);
                inventory.get(download.location).remove(
                        download.localFile.getName().toLowerCase(Locale.ROOT));
                SyncProgressTracker tracker = progressTracker;
                if (tracker != null) {
                    String progressKey = fileKey(
                            download.location,
                            download.localFile);
                    synchronized (tracker) {
                        // A finished tracker is not touched; continue moves straight on to the
                        // next download.
                        if (tracker.finished) {
                            continue;
                        }
                        tracker.batchState.removeItem(progressKey);
                        tracker.saveState(false,
                                null,
                                progressKey);
                        tracker.notifyProgress(true);
                    }
                }
            }
        }

        int uploadedFiles = 0;
        int deferredUploads = 0;
        // Uploads run only after every download has been tried.
        for (SyncFileEntry upload : uploads) {
            if (progressTracker != null) {
                progressTracker.setDirection(
                        SyncProgressBatch.Direction.UPLOAD);
            } else {
                reportProgress(processedFiles, totalFiles, false, "Uploading files…", SyncUtility.SyncOperation.UPLOAD);
            }
            remoteStore.syncEvents.logPhase(false,
                    "media_upload",
                    "index", ++processedFiles,
                    "location", upload.location,
                    "bytes", upload.localFile.length());
            boolean uploaded;
            try {
                // A false result means the local file emptied or grew past the limit after
                // planning; it is counted and shown as skipped.
                uploaded = uploadCloudFile(upload);
                if (uploaded) {
                    uploadedFiles++;
                }
            } catch (OneDriveBusinessFileSystem.ContentUnavailable unavailable) {
                // The file stays not synced and the failure is kept for the end; the progress item
                // is neither completed nor skipped.
                deferContentUnavailable(upload, unavailable);
                continue;
            } catch (OneDriveBusinessFileSystem.UploadNameCollision collision) {
                // The first collision is reported unless a later one requires review.
                if (uploadReview == null ||
                        collision.requiresReview()) {
                    uploadReview =
                            collision;
                }
                // The file stays queued for a later pass, and the kept collision is thrown after
                // the conflict check.
                deferredUploads++;
                remoteStore.syncEvents.logPhase(true,
                        "onedrive_upload_deferred",
                        "location", upload.location);
                continue;
            }
            SyncProgressTracker tracker = progressTracker;
            if (tracker != null) {
                SYNC_REMOTE_LOC progressLocation =
                        upload.location;
                File progressFile = upload.localFile;
                if (uploaded) {
                    tracker.onFileComplete(
                            fileKey(
                                    progressLocation,
                                    progressFile),
                            upload.localHash);
                } else {
                    tracker.onFileSkipped(
                            fileKey(
                                    progressLocation,
                                    progressFile));
                }
            }
        }
        remoteStore.syncEvents.logPhase(true,
                "media_complete",
                "uploaded", uploadedFiles,
                "downloaded", downloadedFiles,
                "excluded", excludedCount,
                "missingSkipped",
                missingSkippedCount,
                "deferredUploads",
                deferredUploads);
        // Conflicts are reported first, then an upload name collision, then unavailable content;
        // only one of them stops each pass.
        checkConflicts();
        if (uploadReview != null) {
            throw uploadReview;
        }
        OneDriveBusinessFileSystem.ContentUnavailable unavailable = pendingContentUnavailable;
        if (unavailable != null) {
            throw unavailable;
        }
    }

    /**
     * Uploads one local file and verifies that the uploaded bytes match the local file.
     */
    @SneakyThrows
    public final boolean uploadCloudFile(SyncFileEntry entry)
            throws DSException, IOException {
        checkCancelled();
        File file = entry.localFile;
        SYNC_REMOTE_LOC location = entry.location;
        // An emptied or deleted file counts as missing and a file over 524288000 bytes as
        // excluded; neither throws, and both return false.
        if (!hasContent(file)) {
            missingSkippedCount++;
            return false;
        }
        if (file.length() > 524288000L) {
            excludedCount++;
            return false;
        }
        BaseCloudFileSystem provider = remoteStore;
        FSFileModel result;
        // Recovery for an empty OneDrive file left by an interrupted upload, set by planFileAction
        // only for an OneDriveBusinessProvider: a scratch copy must still hash to the planned
        // value before it is uploaded as a new revision of that cloud file.
        if (entry.recoverEmptyUpload) {
            OneDriveBusinessProvider oneDrive = (OneDriveBusinessProvider) provider;
            result = entry.remoteFile;
            String expectedChecksum = entry.localHash;
            File uploadCopy = DocumentSyncHelper.copyToSyncScratch(file);
            try {
                if (!expectedChecksum.equals(CommonUtils.computeFileDigest(uploadCopy, "SHA-256"))) {
                    throw new DSException.RemoteDBModifiedBYOtherClient();
                }
                try {
                    result = oneDrive.uploadRevision(location, uploadCopy, result);
                } catch (Exception uploadError) {
                    GraphServiceException serviceError =
                            SyncErrors.findCause(uploadError, GraphServiceException.class);
                    if (serviceError == null) {
                        throw uploadError;
                    }
                    // HTTP 412 means the cloud revision moved, so the file is found by name and
                    // overwritten; 409 with the nameAlreadyExists code replaces the existing file;
                    // every other failure is rethrown unchanged.
                    int status = serviceError.getResponseCode();
                    if (status != 412) {
                        if (status != 409) {
                            throw uploadError;
                        }
                        GraphError detail = serviceError.getError().error;
                        if (detail == null || !"nameAlreadyExists".equalsIgnoreCase(detail.code)) {
                            throw uploadError;
                        }
                        result = oneDrive.replaceExisting(location, uploadCopy, result, expectedChecksum);
                    } else {
                        FSFileModel current = oneDrive.findByName(location, uploadCopy.getName());
                        try {
                            result = oneDrive.overwrite(current, uploadCopy, expectedChecksum);
                        } catch (OneDriveBusinessFileSystem.UploadNameCollision collision) {
                            // A collision on that overwrite is reported as a CONFLICT collision
                            // with status 412 and a retry message.
                            throw new OneDriveBusinessFileSystem.UploadNameCollision(SyncFailure.Kind.CONFLICT,
                                    "OneDrive rejected the file revision. Sync will check again.", 412);
                        }
                    }
                }
            } catch (Throwable failure) {
                // The scratch copy is deleted on any failure before the error is rethrown.
                DocumentSyncHelper.deleteScratchFile(uploadCopy);
                throw failure;
            }
        } else if (provider instanceof OneDriveBusinessProvider) {
            // OneDriveBusinessProvider uploads through syncState, where planFileAction later reads
            // the uploadAttempt record.
            result = ((OneDriveBusinessProvider) provider).uploadTracked(location, file.getPath(), syncState);
        } else {
            result = provider.upload(location, file.getPath());
        }
        // The checksum is taken from the provider's uploaded temp copy, so the baseline records
        // exactly the bytes sent; prepareUploadFile rejects a copy whose size differs.
        String checksum =
                CommonUtils.computeFileDigest(prepareUploadFile(result), "SHA-256");
        recordCloudFile(
                result,
                location);
        // The baseline is stored before the comparison below, then set pending again if the local
        // file no longer matches the sent bytes.
        syncState.markFileSynced(location, file, result, checksum);
        DocumentSyncHelper.cleanupUploadTempFile(result);
        if (!checksum.equals(CommonUtils.computeFileDigest(file, "SHA-256"))) {
            // The local file changed during upload; it stays pending for the next cycle.
            syncState.markPending(location, file, "upload");
            throw new DSException.RemoteDBModifiedBYOtherClient();
        }
        // Only a verified upload counts for updateLocalSyncFlags, and the entry's hash becomes the
        // uploaded bytes' hash.
        verifiedPaths.add(locationPath(location, file));
        entry.localHash = checksum;
        return true;
    }

    /**
     * Tells whether the cloud inventory holds the file of an inserted page or document row.
     */
    public final boolean canMergeRow(String tableName, ContentValues values) {
        // Pages and documents are checked against the provider's synced id sets, loaded on demand.
        if ("image_items".equals(tableName)) {
            BaseCloudFileSystem provider = remoteStore;
            String imageId = values.getAsString("image_id");
            if (!TextUtils.isEmpty(imageId)) {
                provider.loadSyncedIds();
                return provider.syncedImageIds.contains(imageId);
            }
        } else if ("folder".equals(tableName)) {
            BaseCloudFileSystem provider = remoteStore;
            String folderId = values.getAsString("folder_id");
            if (!TextUtils.isEmpty(folderId)) {
                provider.loadSyncedIds();
                return provider.syncedFolderIds.contains(folderId);
            }
        }
        // Other tables, and page or document rows without an id, return true.
        return true;
    }

    /**
     * Compares a cloud file without a checksum by downloading it and hashing its content.
     */
    public final SyncFilePolicy.Action verifyLegacyFile(SyncFileEntry entry)
            throws DSException, IOException {
        FSFileModel cloudFile = entry.remoteFile;
        if (cloudFile == null || entry.localHash == null) {
            AppLog.throwIOException("Sync file information is unavailable");
            return null;
        }
        // A cloud checksum means content could already be compared without a download, so only
        // checksum-less files of equal size are downloaded here; different sizes always give
        // CONFLICT.
        if (entry.localFile.length() != cloudFile.getFileSize() ||
                !TextUtils.isEmpty(cloudFile.checksum)) {
            return SyncFilePolicy.Action.CONFLICT;
        }
        // Files over 524288000 bytes are never downloaded for checking; they are excluded instead.
        if (cloudFile.getFileSize() > 524288000L) {
            return SyncFilePolicy.Action.EXCLUDED;
        }
        remoteStore.syncEvents.logPhase(false,
                "legacy_file_verification",
                "location", entry.location,
                "bytes", cloudFile.getFileSize());
        // The check copy goes into the cloud sync directory and is removed in finally whatever the
        // outcome.
        File temporaryFile = File.createTempFile(
                "verify-",
                ".part",
                ScannerDirectories
                        .getCloudSyncDir(ModuleAppConfig.instance));
        try {
            remoteStore.download(cloudFile, temporaryFile);
            // Equal hashes make the files the same (NONE); any difference needs a decision
            // (CONFLICT).
            return entry.localHash.equals(
                    CommonUtils.computeFileDigest(
                            temporaryFile,
                            "SHA-256")) ?
                    SyncFilePolicy.Action.NONE :
                    SyncFilePolicy.Action.CONFLICT;
        } finally {
            ActivityUtils.deleteQuietly(temporaryFile);
        }
    }

    /**
     * Returns the temporary copy that was uploaded for the given cloud file.
     */
    public final File prepareUploadFile(FSFileModel result) {
        if (result == null) {
            AppLog.throwIOException("Cloud upload information is unavailable");
            return null;
        }
        // The provider records the path of the exact bytes it uploaded in the model's bundle under
        // UPLOAD_TEMP_FILE_KEY.
        String tempPath = result.getFromBundle(
                "UPLOAD_TEMP_FILE_KEY");
        if (TextUtils.isEmpty(tempPath)) {
            AppLog.throwIOException("Upload snapshot unavailable");
            return null;
        }
        File file = new File(tempPath);
        // The copy must exist and have the cloud size, so a truncated copy can never become a
        // baseline.
        if (!file.isFile() ||
                result.getFileSize() != file.length()) {
            AppLog.throwIOException("Upload size mismatch");
            return null;
        }
        BaseCloudFileSystem.attachUploadFile(result, file);
        return file;
    }

    /**
     * Updates the cloud-sync flags of pages and documents whose files were verified in this pass.
     */
    public final void updateLocalSyncFlags() {
        // A page is synced when at least one of its files has local bytes and every component
        // available locally or in the cloud was verified this pass. With the original verified and
        // the result only in the cloud and not checked, the page is not synced. A document's sync
        // status goes only when all its pages are synced.
        HashMap<Long, Boolean> folderStates = new HashMap<>();
        for (FileDataModel page : CVDatabaseHandler.getInstance().getAllImages()) {
            File original = page.getOriginalFile();
            File result = page.getFile();
            boolean originalAvailable = hasContent(original) || findCloudFile(SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION, original) != null;
            boolean resultAvailable = hasContent(result) || findCloudFile(SYNC_REMOTE_LOC.RESULT_IMG_LOCATION, result) != null;
            boolean originalUnverified = originalAvailable
                    && !verifiedPaths.contains(locationPath(SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION, original));
            boolean resultUnverified = resultAvailable
                    && !verifiedPaths.contains(locationPath(SYNC_REMOTE_LOC.RESULT_IMG_LOCATION, result));
            boolean componentSynced = (hasContent(original) || hasContent(result))
                    && !originalUnverified && !resultUnverified;
            // A page no longer verified loses its cloud_sync flag.
            if (!componentSynced && (page.cloudSync == 1)) {
                ContentValues values = new ContentValues();
                values.put("cloud_sync", Integer.valueOf(0));
                CVDatabaseHandler.getInstance().getDatabase().update("image_items", values, "image_id=?",
                        new String[]{String.valueOf(page.id)});
            }
            // A synced page gets cloud_sync set with the current time unless it is already 1, and
            // its missing marker is removed either way.
            if (componentSynced) {
                if (!(page.cloudSync == 1)) {
                    CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                    long imageId = page.id;
                    synchronized (handler) {
                        if (imageId > 0L) {
                            try {
                                ContentValues values = new ContentValues();
                                values.put("cloud_sync", 1);
                                values.put("image_cloud_sync_date", Long.valueOf(System.currentTimeMillis()));
                                handler.getDatabase().update("image_items", values, "image_id=" + imageId, null);
                            } catch (Exception e) {
                                Log.e(handler.getClass().getSimpleName(), "Error:", e);
                            }
                        }
                    }
                }
                localDb.deleteFileMissing("image_items", String.valueOf(page.id));
            }
            // A folder stays true only while every page in it is synced: pages synced, not synced,
            // synced leave it false.
            Boolean previousValue = folderStates.getOrDefault(page.folderId, Boolean.TRUE);
            folderStates.put(page.folderId, previousValue && componentSynced);
        }
        for (Map.Entry<Long, Boolean> folder : folderStates.entrySet()) {
            if (folder.getValue()) {
                localDb.deleteDocumentSyncStatus(folder.getKey());
            }
        }
        // Only documents whose file was verified this pass are updated; when heightHint is not 1,
        // is_cloud_sync is set to 1 with the current time.
        for (FolderListItem folder : CVDatabaseHandler.getInstance().getFileDocuments()) {
            File folderFile = folder.buildFile(ModuleAppConfig.instance, null);
            if (folderFile == null ||
                    !verifiedPaths.contains(locationPath(SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION, folderFile))) {
                continue;
            }
            if (folder.heightHint != 1) {
                CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                long folderId = folder.documentId;
                synchronized (handler) {
                    if (folderId > 0L) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put("is_cloud_sync", 1);
                            values.put("cloud_sync_date", Long.valueOf(System.currentTimeMillis()));
                            handler.getDatabase().update("folder", values, "folder_id=" + folderId, null);
                        } catch (Exception e) {
                            Log.e(handler.getClass().getSimpleName(), "Error:", e);
                        }
                    }
                }
            }
            localDb.deleteFileMissing("folder", String.valueOf(folder.documentId));
            localDb.deleteDocumentSyncStatus(folder.documentId);
        }
    }

    /**
     * Tells whether a cloud name has differing duplicates that were not accepted before.
     */
    public final boolean hasUnresolvedDuplicates(SYNC_REMOTE_LOC location, String fileName) {
        // The key uses the same LOCATION/lower-case-name form as buildInventory writes into
        // duplicateKeys.
        String key = location.name() + "/" + fileName.toLowerCase(Locale.ROOT);
        // finishSync stores the fingerprint list under duplicates: plus the key, so a set already
        // accepted passes, while a new or changed cloud copy changes the list and the name is
        // unresolved again.
        return duplicateKeys.containsKey(key) && !duplicateKeys.get(key).equals(syncState.getStoredValue("duplicates:" + key));
    }

    /**
     * Applies the chosen conflict mode. KEEP_LOCAL turns CONFLICT into UPLOAD, KEEP_REMOTE into
     * DOWNLOAD, or EXCLUDED when the cloud file is over 524288000 bytes, and UNDEFINED leaves
     * CONFLICT for the user. A duplicate-named file becomes CONFLICT under UNDEFINED, or UPLOAD
     * under KEEP_LOCAL when it has local bytes.
     */
    public final SyncFilePolicy.Action resolveConflict(SyncFileEntry entry, SyncFilePolicy.Action action) {
        // Files with unresolved duplicate cloud names follow the chosen conflict mode.
        if (hasUnresolvedDuplicates(entry.location, entry.localFile.getName())
                && action != SyncFilePolicy.Action.EXCLUDED) {
            // An excluded file is never turned into a conflict, even when its name has duplicates.
            if (conflictMode == CONFLICT_MODE.UNDEFINED) {
                action = SyncFilePolicy.Action.CONFLICT;
            } else if (conflictMode == CONFLICT_MODE.KEEP_LOCAL && hasContent(entry.localFile)) {
                action = SyncFilePolicy.Action.UPLOAD;
            }
        }
        if (action == SyncFilePolicy.Action.CONFLICT) {
            if (conflictMode == CONFLICT_MODE.KEEP_LOCAL) {
                action = SyncFilePolicy.Action.UPLOAD;
            } else if (conflictMode == CONFLICT_MODE.KEEP_REMOTE) {
                if (entry.remoteFile == null) {
                    AppLog.throwIOException("Sync file information is unavailable");
                    return null;
                }
                // KEEP_REMOTE with a cloud model replaces the local file, unless the size limit
                // excludes it.
                action = entry.remoteFile.getFileSize() > 524288000L
                        ? SyncFilePolicy.Action.EXCLUDED
                        : SyncFilePolicy.Action.DOWNLOAD;
            }
        }
        return action;
    }

    /**
     * Applies cloud-to-local deletions recorded in the downloaded cloud database.
     */
    public final void applyRemoteDeletions() throws DSException.SyncConflictResolutionNeeded, DSException.WorkerStoppedException {
        // A cloud database without delete_table_new carries no deletion records, so nothing is
        // applied.
        if (!backupDatabase.tableExists("delete_table_new")) {
            remoteStore.syncEvents.logPhase(true, "legacy_database_without_deletions");
            return;
        }
        CVDatabaseHandler localDatabase = CVDatabaseHandler.getInstance();
        ArrayList<String> localTables;
        synchronized (localDatabase) {
            localTables = ScanUtils.getTableNames(localDatabase.getDatabase());
        }
        // Ids this device already committed through addDeleteSnapshot are passed as blocked ids
        // when reading the cloud records.
        HashSet<String> blockedDeletionIds =
                localDb.getDeleteSnapshotIds();
        ArrayList<DeleteRecord> remoteDeletions;
        synchronized (backupDatabase) {
            remoteDeletions =
                    ScanUtils.getPendingDeletes(
                            backupDatabase.getWritableDatabase(),
                            blockedDeletionIds);
        }
        remoteStore.syncEvents.logPhase(true, "remote_deletion_records",
                "count", remoteDeletions.size());
        for (DeleteRecord deletion : remoteDeletions) {
            if (TextUtils.isEmpty(deletion.tableName)) {
                continue;
            }
            // Records not keyed by a table's primary key column are removed from the local delete
            // table and not applied.
            if (!SyncRowMerger.isPrimaryKey(deletion.tableName,
                    deletion.idColumnName)) {
                removeDeletionRecord(deletion);
                continue;
            }
            checkCancelled();
            String tableName = deletion.tableName;
            // Tables this device lacks are skipped, but their records are kept.
            if (!localTables.contains(tableName)) {
                continue;
            }
            ContentValues localRow =
                    CVDatabaseHandler.getInstance().queryFirstRowValues(
                            tableName,
                            deletion.idColumnName,
                            deletion.idColumnValue);
            AbstractSyncDatabase snapshot = snapshotDatabase;
            ContentValues snapshotRow = snapshot == null ? null :
                    snapshot.getRowValues(tableName,
                            deletion.idColumnName,
                            deletion.idColumnValue);
            // The local row counts as edited when it exists and either no baseline row exists or
            // the rows differ; a row already gone locally is never edited.
            boolean contentChanged =
                    localRow.size() > 0 &&
                            (snapshotRow == null ||
                                    snapshotRow.size() == 0 ||
                                    !SyncRowMerger.rowsMatch(tableName,
                                            toMap(
                                                    localRow),
                                            toMap(
                                                    snapshotRow)));
            if (contentChanged) {
                // For a default bucket with no baseline, KEEP_CONTENT drops the cloud's deletion
                // record and keeps the row, while DELETE_EMPTY lets the deletion go ahead as if
                // the row were unedited.
                SyncMergePolicy.DefaultDeletion deletionPolicy =
                        defaultDeletionPolicy(
                                tableName,
                                localRow,
                                snapshotRow);
                if (deletionPolicy ==
                        SyncMergePolicy.DefaultDeletion.KEEP_CONTENT) {
                    backupDatabase.getWritableDatabase()
                            .delete(
                                    "delete_table_new",
                                    "primary_id=?",
                                    new String[]{String.valueOf(deletion.primaryId)});
                    continue;
                }
                if (deletionPolicy ==
                        SyncMergePolicy.DefaultDeletion.DELETE_EMPTY) {
                    contentChanged = false;
                }
            }
            // With no chosen mode, an edited row blocks the pass; the throw rolls back the
            // surrounding local transaction.
            if (contentChanged &&
                    conflictMode ==
                            CONFLICT_MODE.UNDEFINED) {
                requestDetailConflict(
                        "Edited here, but deleted on" +
                                " another device.",
                        tableName,
                        localRow);
                throw new DSException
                        .SyncConflictResolutionNeeded();
            }
            // KEEP_LOCAL keeps the row and removes the deletion record from the cloud copy, so it
            // is not published again.
            if (contentChanged &&
                    conflictMode ==
                            CONFLICT_MODE.KEEP_LOCAL) {
                backupDatabase.getWritableDatabase()
                        .delete(
                                "delete_table_new",
                                "primary_id=?",
                                new String[]{String.valueOf(deletion.primaryId)});
                continue;
            }
            // The count before this record lets a failed row deletion remove only the files queued
            // for it.
            int queuedFiles = filesToDelete.size();
            if (TextUtils.equals(tableName,
                    "image_items")) {
                collectDeletedFile(
                        deletion,
                        SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION);
                collectDeletedFile(
                        deletion,
                        SYNC_REMOTE_LOC.RESULT_IMG_LOCATION);
            } else if (TextUtils.equals(tableName,
                    "folder")) {
                collectDeletedFile(deletion,
                        SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION);
            }
            try {
                if (CVDatabaseHandler.getInstance().deleteRowsBy(new TableRowFilter(deletion.tableName, deletion.idColumnName, deletion.idColumnValue)) > 0) {
                    AppLog.log("[DELETE_SYNC_LOG] removing a row from local DB:table:" + deletion.tableName + "|id:" + deletion.idColumnValue);
                }
            } catch (Exception e) {
                ErrorLogger.log("Cannot save sync deletion", e);
                // The files queued for this record are dropped and the method returns; the
                // remaining records are left for a later pass.
                filesToDelete.subList(queuedFiles, filesToDelete.size()).clear();
                return;
            }
            // The record leaves the local delete table and the row leaves the cloud copy, so
            // mergeTable cannot insert it back.
            removeDeletionRecord(deletion);
            backupDatabase.deleteRow(new TableRowFilter(deletion.tableName, deletion.idColumnName, deletion.idColumnValue));
            // The deletion is queued once for cloud file removal in commitDeletions.
            if (deletedIds.add(deletion.primaryId)) {
                pendingDeletions.add(deletion);
            }
        }
    }

    /**
     * Only the first request of a pass is kept: once ASK_CONFLICT_RESOLUTION is true later
     * messages are dropped. runSyncPass clears the flag at the start of its full path.
     */
    public final void requestConflictChoice(String issue) {
        if (DocumentSyncHelper.isAskConflictResolution()) {
            return;
        }
        remoteStore.syncEvents.logPhase(true,
                "conflict_choice_required");
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("ASK_CONFLICT_RESOLUTION", true);
        ModuleAppConfig.instance.getPreferenceHelper().putString("CONFLICT_RESOLUTION_MSG",
                TextUtils.isEmpty(issue) ? "" : issue);
    }

    /**
     * Requests a conflict choice, naming the affected item when it can be found.
     */
    public final void requestDetailConflict(String issue, String tableName, ContentValues row) {
        if (DocumentSyncHelper.isAskConflictResolution()) {
            return;
        }
        // Lookup failures are ignored, so a broken name lookup still leaves the plain message.
        try {
            String name = null;
            if (row != null) {
                String columnName;
                if ("folder".equals(tableName)) {
                    columnName = "folder_name";
                } else if ("bucket".equals(tableName)) {
                    columnName = "bucket_name";
                } else if ("category_table".equals(tableName)) {
                    columnName = "category_name";
                } else {
                    columnName = null;
                }
                if (columnName != null) {
                    name = row.getAsString(columnName);
                }
                // Rows without a name column, such as pages, are named by their document through
                // folder_id.
                if (TextUtils.isEmpty(name) && row.getAsLong("folder_id") != null) {
                    name = CVDatabaseHandler.getInstance().queryFirstRowValues("folder", "folder_id", row.getAsString("folder_id"))
                            .getAsString("folder_name");
                }
            }
            if (!TextUtils.isEmpty(name)) {
                // Line breaks become spaces, and names over 120 characters keep their first 120
                // plus an ellipsis, so a 130-character name loses its last 10.
                String singleLine = name.replace('\n', ' ').replace('\r', ' ').trim();
                String example = singleLine.length() > 120 ? singleLine.substring(0, 120).concat("…") : singleLine;
                issue = String.format(ModuleAppConfig.instance.getString(R.string.sync_conflict_item_example), example)
                        + "\n\n" + issue;
            }
        } catch (RuntimeException ignored) {
        }
        requestConflictChoice(issue);
    }

    /**
     * Indexes the cloud files by lower-case name and records names with differing duplicates.
     */
    public final void buildInventory() {
        // Both maps are rebuilt from the provider listings, so nothing from a previous index
        // survives.
        inventory.clear();
        duplicateKeys.clear();
        for (SYNC_REMOTE_LOC location : REMOTE_LOCATIONS) {
            Map<String,
                    FSFileModel> files = new HashMap<>();
            Map<String,
                    List<FSFileModel>> aliases = new HashMap<>();
            ArrayList<FSFileModel> children =
                    remoteStore.listFiles(location);
            // Sorting with OrderingComparator(4) decides which of several same-named files the
            // inventory keeps, since putIfAbsent keeps the first.
            Collections.sort(children,
                    new OrderingComparator(4));
            for (FSFileModel child : children) {
                if (TextUtils.isEmpty(child.getDocName())) {
                    continue;
                }
                String nameKey =
                        child.getDocName()
                                .toLowerCase(Locale.ROOT);
                // Every same-named file is also kept in aliases, so differing copies can be
                // compared below.
                files.putIfAbsent(nameKey, child);
                aliases
                        .computeIfAbsent(nameKey,
                                ignored -> new ArrayList<>())
                        .add(child);
            }
            for (Map.Entry<String, List<FSFileModel>> alias : aliases.entrySet()) {
                // Single names and the sync_lock name are never reported as duplicates.
                if (alias.getValue().size() < 2 ||
                        "sync_lock".equals(alias.getKey())) {
                    continue;
                }
                String checksum =
                        alias.getValue().get(0)
                                .checksum;
                // A group counts as identical only if the first file has a checksum and every
                // file's checksum equals it ignoring case: AB and ab match, AB and a file without
                // a checksum do not.
                boolean identical = !TextUtils.isEmpty(checksum);
                ArrayList<String> fingerprints =
                        new ArrayList<>();
                for (FSFileModel candidate :
                        alias.getValue()) {
                    identical &=
                            checksum != null &&
                                    checksum.equalsIgnoreCase(candidate.checksum);
                    fingerprints.add(
                            candidate.fingerprint());
                }
                // The fingerprints are sorted so the same set of copies always gives the same
                // stored text, whatever the listing order.
                if (!identical) {
                    Collections.sort(fingerprints);
                    duplicateKeys.put(
                            location.name() + "/" + alias.getKey(),
                            fingerprints.toString());
                }
            }
            inventory.put(location, files);
        }
    }

    /**
     * Only the first conflicting file names the item in the message; the throw stops the pass
     * until the user picks a conflict mode.
     */
    @SneakyThrows
    public final void checkConflicts() {
        if (!conflicts.isEmpty()) {
            SyncFileEntry entry = conflicts.get(0);
            requestDetailConflict("Different file versions were found. Choose which version to keep.",
                    entry.isFolder ? "folder" : "image_items",
                    CoroutineContextCheck.contentValuesFromFile(entry.localFile, entry.isFolder));
            throw new DSException.SyncConflictResolutionNeeded();
        }
    }

    public final void checkCancelled() throws DSException.WorkerStoppedException {
        // Stops the pass when the account changed, the thread was interrupted, the worker was
        // stopped, or TransferHelper reports an edit in progress; it is called before each file
        // and record, so a stop is noticed between items.
        String activeAccount = ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT");
        if (accountKey != null && !TextUtils.equals(activeAccount, accountKey)) {
            throw new DSException.WorkerStoppedException();
        }
        if (Thread.currentThread().isInterrupted() || (worker != null && worker.isStopped())
                || TransferHelper.isEditInProgress(true)) {
            throw new DSException.WorkerStoppedException();
        }
    }

    /**
     * Chooses the action for one file from its local state, its cloud state and the last synced baseline.
     */
    public final SyncFilePolicy.Action planFileAction(SyncFileEntry entry) throws DSException, IOException {
        // Chooses one file's action from its local hash, its cloud model and the baseline stored
        // at the last sync, which holds the local hash and cloud fingerprint. With no baseline and
        // differing content the file is downloaded and compared; with a baseline, a change on one
        // side follows that side and changes on both give CONFLICT. For OneDriveBusinessProvider a
        // recorded interrupted upload is checked first.
        File localFile = entry.localFile;
        FSFileModel remoteFile = entry.remoteFile;
        SYNC_REMOTE_LOC location = entry.location;
        String name = localFile.getName();
        SyncStateStore state = syncState;
        com.google.gson.Gson gson = state.gson;
        // Baselines are stored under file: plus LOCATION/name, the same name form as locationPath.
        String storedBaseline = state.getStoredValue("file:" + location.name() + "/" + name);
        SyncState.Baseline baseline = storedBaseline == null
                ? null
                : gson.fromJson(storedBaseline, SyncState.Baseline.class);
        boolean localPresent = hasContent(localFile);
        // Files over 524288000 bytes are never hashed; their null hash leads to EXCLUDED below.
        entry.localHash = localPresent && localFile.length() <= 524288000L
                ? state.getFileHash(localFile, "SHA-256")
                : null;
        boolean sameContent;
        // Content is the same only when sizes match and either the cloud checksum equals the local
        // file hashed with the cloud's algorithm or, without a checksum, both sides still match
        // the baseline.
        if (entry.localHash != null && remoteFile != null && localFile.length() == remoteFile.getFileSize()) {
            if (!TextUtils.isEmpty(remoteFile.checksum) && !TextUtils.isEmpty(remoteFile.checksumAlgorithm)) {
                sameContent = remoteFile.checksum.equalsIgnoreCase(
                        state.getFileHash(localFile, remoteFile.checksumAlgorithm));
            } else {
                sameContent = baseline != null && entry.localHash.equals(baseline.hash)
                        && remoteFile.fingerprint().equals(baseline.remote);
            }
        } else {
            sameContent = false;
        }
        // An uploadAttempt record left by a tracked OneDrive upload is checked only when the
        // content differs and a cloud file exists.
        if (entry.localHash != null && remoteStore instanceof OneDriveBusinessProvider) {
            String storedAttempt = state.getStoredValue("uploadAttempt:" + location.name() + "/" + localFile.getName());
            SyncState.Baseline attempt = storedAttempt == null
                    ? null
                    : gson.fromJson(storedAttempt, SyncState.Baseline.class);
            if (attempt != null) {
                boolean sameSource = entry.localHash.equals(attempt.hash);
                boolean sameRevision = remoteFile != null && remoteFile.fingerprint().equals(attempt.remote);
                remoteStore.syncEvents.logPhase(false, "upload_recovery_input",
                        "location", entry.location,
                        "localBytes", localFile.length(),
                        "remoteBytes", remoteFile == null ? -1L : remoteFile.getFileSize(),
                        "previousRemote", attempt.remote != null,
                        "sameRevision", sameRevision,
                        "sameSource", sameSource,
                        "sameContent", sameContent,
                        "remoteChecksum", remoteFile != null && !TextUtils.isEmpty(remoteFile.checksum));
                if (!sameContent && remoteFile != null) {
                    // An interrupted upload may have left an empty cloud file with the same name.
                    if (sameSource && attempt.remote == null && localFile.length() > 0L
                            && remoteFile.getFileSize() == 0L
                            && !TextUtils.isEmpty(remoteFile.revision) && !TextUtils.isEmpty(remoteFile.getDocID())
                            && remoteStore.listFiles(location).stream()
                            .filter(new SameNameFilter(1, localFile)).count() == 1L) {
                        // The flag sends uploadCloudFile to the revision path instead of a plain
                        // upload.
                        entry.recoverEmptyUpload = true;
                        remoteStore.syncEvents.logPhase(false, "onedrive_empty_upload_recovery", "location", location);
                        return SyncFilePolicy.Action.UPLOAD;
                    }
                    // The cloud still holds the revision seen at the attempt, so the upload is
                    // simply repeated.
                    if (sameRevision) {
                        remoteStore.syncEvents.logPhase(false, "upload_recovery_retry", "location", location);
                        return SyncFilePolicy.Action.UPLOAD;
                    }
                    // Same local bytes with a moved revision are checked by download; a changed
                    // local source is a conflict.
                    SyncFilePolicy.Action action = sameSource
                            ? verifyLegacyFile(entry)
                            : SyncFilePolicy.Action.CONFLICT;
                    remoteStore.syncEvents.logPhase(false, "upload_recovery_checked", "action", action);
                    return action;
                }
            }
        }
        // Without a baseline both sides count as changed; a missing cloud file always counts as
        // remote changed.
        boolean localChanged = baseline == null || !Objects.equals(entry.localHash, baseline.hash);
        boolean remoteChanged = baseline == null || remoteFile == null
                || !remoteFile.fingerprint().equals(baseline.remote);
        boolean remotePresent = remoteFile != null;
        long localBytes = localPresent ? localFile.length() : 0L;
        long remoteBytes = remoteFile != null ? remoteFile.getFileSize() : 0L;
        boolean hasBaseline = baseline != null;
        SyncFilePolicy.Action action;
        // Order matters: size limits first, then presence, then content. Baseline hash H with
        // local H and a new cloud fingerprint gives DOWNLOAD; both changed gives CONFLICT; no
        // baseline with different content gives VERIFY.
        if (localPresent && localBytes > 524288000L || !localPresent && remotePresent && remoteBytes > 524288000L) {
            action = SyncFilePolicy.Action.EXCLUDED;
        } else if (!localPresent && !remotePresent) {
            action = SyncFilePolicy.Action.MISSING;
        } else if (!localPresent) {
            action = remoteBytes > 524288000L ? SyncFilePolicy.Action.EXCLUDED : SyncFilePolicy.Action.DOWNLOAD;
        } else if (!remotePresent) {
            action = SyncFilePolicy.Action.UPLOAD;
        } else if (sameContent) {
            action = SyncFilePolicy.Action.NONE;
        } else if (!hasBaseline) {
            action = SyncFilePolicy.Action.VERIFY;
        } else if (!localChanged && !remoteChanged) {
            action = SyncFilePolicy.Action.NONE;
        } else if (localChanged && !remoteChanged) {
            action = SyncFilePolicy.Action.UPLOAD;
        } else if (!localChanged) {
            action = remoteBytes > 524288000L ? SyncFilePolicy.Action.EXCLUDED : SyncFilePolicy.Action.DOWNLOAD;
        } else {
            action = SyncFilePolicy.Action.CONFLICT;
        }
        if (action == SyncFilePolicy.Action.VERIFY) {
            // VERIFY never leaves this method; verifyLegacyFile turns it into NONE, CONFLICT or
            // EXCLUDED.
            return verifyLegacyFile(entry);
        }
        return action;
    }

    /**
     * Applies this device's pending deletions to the downloaded cloud database.
     */
    @SneakyThrows
    public final void applyLocalDeletions() throws DSException.SyncConflictResolutionNeeded, DSException.WorkerStoppedException {
        List<DeleteRecord> records = pendingDeletionRecords();
        remoteStore.syncEvents.logPhase(true, "local_deletion_records",
                "count", records.size());
        // Without a downloaded cloud copy the table list stays empty, so the conflict checks are
        // skipped and every record is only queued.
        ArrayList<String> cloudTables = new ArrayList<>();
        BackUpDatabase backup = backupDatabase;
        if (backup != null) {
            synchronized (backup) {
                cloudTables = ScanUtils.getTableNames(backup.getWritableDatabase());
            }
        }
        if (!records.isEmpty()) {
            reportProgress(0, 0, true, "Applying deletions…", SyncUtility.SyncOperation.UPLOAD);
        }
        for (DeleteRecord record : records) {
            if (TextUtils.isEmpty(record.tableName)) {
                continue;
            }
            checkCancelled();
            if (!SyncRowMerger.isPrimaryKey(record.tableName,
                    record.idColumnName)) {
                continue;
            }
            if (backupDatabase != null && cloudTables.contains(record.tableName)) {
                String tableName = record.tableName;
                ContentValues cloudRow =
                        new ContentValues();
                try (Cursor cursor =
                             backupDatabase.getWritableDatabase()
                                     .query(tableName,
                                             null,
                                             record.idColumnName + "=?",
                                             new String[]{
                                                     record.idColumnValue
                                             },
                                             null,
                                             null,
                                             null)) {
                    if (cursor.moveToFirst()) {
                        DatabaseUtils.cursorRowToContentValues(
                                cursor,
                                cloudRow);
                    }
                }
                AbstractSyncDatabase snapshot = snapshotDatabase;
                ContentValues snapshotRow = snapshot == null ? null :
                        snapshot.getRowValues(
                                tableName,
                                record.idColumnName,
                                record.idColumnValue);
                // The cloud row counts as edited elsewhere when it exists and differs from the
                // baseline row or has no baseline.
                boolean cloudChanged =
                        cloudRow.size() > 0 &&
                                (snapshotRow == null ||
                                        snapshotRow.size() == 0 ||
                                        !SyncRowMerger.rowsMatch(tableName,
                                                toMap(cloudRow), toMap(snapshotRow)));
                // Only DELETE_EMPTY clears the conflict; KEEP_CONTENT still counts as one here.
                boolean deleteConflict = cloudChanged &&
                        defaultDeletionPolicy(
                                tableName,
                                cloudRow,
                                snapshotRow) !=
                                SyncMergePolicy.DefaultDeletion
                                        .DELETE_EMPTY;
                // With no chosen mode, a row deleted here but edited elsewhere stops the pass for
                // a user choice.
                if (deleteConflict &&
                        conflictMode == CONFLICT_MODE.UNDEFINED) {
                    requestDetailConflict(
                            "Deleted here, but edited on" +
                                    " another device.",
                            tableName,
                            cloudRow);
                    throw new DSException.SyncConflictResolutionNeeded();
                }
                // KEEP_REMOTE drops the local deletion record; the row, absent locally, is then
                // added back by mergeTable from the cloud copy.
                if (deleteConflict &&
                        conflictMode == CONFLICT_MODE.KEEP_REMOTE) {
                    CVDatabaseHandler.getInstance().getDatabase().delete(
                            "delete_table_new",
                            "primary_id=?",
                            new String[]{String.valueOf(record.primaryId)});
                    continue;
                }
            }
            // Queued for cloud file removal even when no cloud copy was downloaded.
            if (deletedIds.add(record.primaryId)) {
                pendingDeletions.add(record);
            }
            // The row is removed from the downloaded copy so it is not merged back; a failure is
            // logged and the remaining records are left unprocessed.
            if (backupDatabase != null && cloudTables.contains(record.tableName)) {
                try {
                    if (backupDatabase.deleteRow(new TableRowFilter(record.tableName, record.idColumnName, record.idColumnValue)) > 0) {
                        AppLog.log("[DELETE_SYNC_LOG]"
                                + " removing a row from"
                                + " remote DB:table:"
                                + record.tableName + "|id:" + record.idColumnValue);
                    }
                } catch (Exception e) {
                    ErrorLogger.log("Cannot save sync deletion", e);
                    return;
                }
            }
        }
    }

    /**
     * Deletes the cloud files of committed deletions and clears their local records.
     */
    public final void commitDeletions() throws DSException.RemoteDBModifiedBYOtherClient, DSException.WorkerStoppedException {
        remoteStore.syncEvents.logPhase(true,
                "delete_commit",
                "count",
                pendingDeletions.size());
        // The lock is checked only when there is something to delete, before any cloud file is
        // removed.
        if (!pendingDeletions.isEmpty()) {
            validateLock();
        }
        if (!pendingDeletions.isEmpty() && progressTracker != null) {
            progressTracker.setDirection(SyncProgressBatch.Direction.DELETE);
        }
        int done = 0;
        // For each record the cloud files are removed, a delete snapshot is stored under the lock
        // so the id is blocked in later reads, and its delete: item is completed.
        for (DeleteRecord deletion : pendingDeletions) {
            checkCancelled();
            if (TextUtils.equals(deletion.tableName, "image_items")) {
                DocumentSyncHelper.deleteFromRemote(remoteStore, deletion, SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION);
                DocumentSyncHelper.deleteFromRemote(remoteStore, deletion, SYNC_REMOTE_LOC.RESULT_IMG_LOCATION);
            } else if (TextUtils.equals(deletion.tableName, "folder")) {
                DocumentSyncHelper.deleteFromRemote(remoteStore, deletion, SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION);
            }
            synchronized (localDb) {
                localDb.addDeleteSnapshot(String.valueOf(deletion.primaryId));
            }
            SyncProgressTracker tracker = progressTracker;
            if (tracker != null) {
                String progressItemKey = "delete:" + deletion.primaryId;
                synchronized (tracker) {
                    tracker.onFileComplete(progressItemKey, null);
                }
            }
            remoteStore.syncEvents.logPhase(false,
                    "deletion_complete",
                    "completed", ++done,
                    "total", pendingDeletions.size());
        }
    }

    /**
     * Decides how a deletion of one of the default buckets is handled before any shared baseline exists.
     */
    public final SyncMergePolicy.DefaultDeletion defaultDeletionPolicy(String tableName, ContentValues localRow, ContentValues snapshotRow) {
        // Only bucket rows with no baseline row are considered; every other case is NORMAL.
        if (!"bucket".equals(tableName)) {
            return SyncMergePolicy.DefaultDeletion.NORMAL;
        }
        if (snapshotRow != null && snapshotRow.size() > 0) {
            return SyncMergePolicy.DefaultDeletion.NORMAL;
        }
        // Three fixed bucket ids are paired with default name resources; any other id is NORMAL.
        String bucketId = localRow.getAsString("bucket_id");
        int defaultName;
        if ("51635649182910".equals(bucketId)) {
            defaultName = R.string.bills;
        } else if ("51635649182915".equals(bucketId)) {
            defaultName = R.string.id_cards;
        } else if ("51635649182923".equals(bucketId)) {
            defaultName = R.string.nnf_new_folder;
        } else {
            defaultName = 0;
        }
        if (defaultName == 0) {
            return SyncMergePolicy.DefaultDeletion.NORMAL;
        }
        LinkedHashMap<String, Object> localValues = toMap(localRow);
        // A bucket whose values no longer match its default name counts as customised and is
        // deleted normally.
        if (!SyncRowMerger.matchesDefaultBucket(ModuleAppConfig.instance.getString(defaultName), localValues)) {
            remoteStore.syncEvents.logPhase(false,
                    "default_deletion_bootstrap",
                    "baselinePresent", Boolean.FALSE,
                    "action", "NORMAL",
                    "reason", "customized_values");
            return SyncMergePolicy.DefaultDeletion.NORMAL;
        }

        // One query finds any document in the bucket or any child bucket, on both the local and
        // the cloud copy.
        String query = "SELECT 1 FROM folder WHERE bucket_id=? UNION ALL SELECT 1 FROM bucket WHERE parent_bucket_id=? LIMIT 1";
        String[] bucketIds = new String[]{bucketId, bucketId};
        boolean localHasChild;
        try (Cursor local = CVDatabaseHandler.getInstance().getDatabase().rawQuery(query, bucketIds)) {
            localHasChild = local.moveToFirst();
        }

        boolean cloudHasChild;
        try (Cursor cloud = backupDatabase.getWritableDatabase().rawQuery(query, bucketIds)) {
            cloudHasChild = cloud.moveToFirst();
        }

        LinkedHashMap<String, Object> rowValues = toMap(localRow);
        SyncMergePolicy.DefaultDeletion action;
        // Children in the cloud keep the bucket (KEEP_CONTENT), children only here allow a normal
        // deletion, and no children anywhere give DELETE_EMPTY.
        if (!SyncRowMerger.matchesDefaultBucket(ModuleAppConfig.instance.getString(defaultName), rowValues)) {
            action = SyncMergePolicy.DefaultDeletion.NORMAL;
        } else if (cloudHasChild) {
            action = SyncMergePolicy.DefaultDeletion.KEEP_CONTENT;
        } else if (localHasChild) {
            action = SyncMergePolicy.DefaultDeletion.NORMAL;
        } else {
            action = SyncMergePolicy.DefaultDeletion.DELETE_EMPTY;
        }
        remoteStore.syncEvents.logPhase(true,
                "default_deletion_bootstrap",
                "baselinePresent", Boolean.FALSE,
                "localChildren", localHasChild,
                "cloudChildren", cloudHasChild,
                "action", action);
        return action;
    }

    /**
     * Keeps a file whose OneDrive content is unavailable pending and remembers the failure.
     */
    public final void deferContentUnavailable(SyncFileEntry entry, OneDriveBusinessFileSystem.ContentUnavailable unavailable) {
        // The latest failure replaces an earlier one, and the file is marked not synced so it
        // stays pending.
        this.pendingContentUnavailable = unavailable;
        markNotSynced(entry);
        remoteStore.syncEvents.logPhase(true, "onedrive_content_deferred", "location", entry.location);
    }

    /**
     * Downloads one cloud file and replaces the local file if it is unchanged since planning.
     */
    @SneakyThrows
    public final boolean downloadFile(SyncFileEntry entry)
            throws DSException, IOException {
        // Downloads into a temp file, then replaces the local file only while it still has the
        // bytes seen at planning. Files over 524288000 bytes return false and are counted as
        // excluded.
        checkCancelled();
        File file = entry.localFile;
        SYNC_REMOTE_LOC location = entry.location;
        FSFileModel result = entry.remoteFile;
        if (result == null) {
            AppLog.throwIOException("Sync file information is unavailable");
            return false;
        }
        if (result.getFileSize() > 524288000L) {
            excludedCount++;
            return false;
        }
        File tempFile = File.createTempFile(
                "receive-",
                ".part",
                ScannerDirectories
                        .getCloudSyncDir(
                                ModuleAppConfig.instance));
        try {
            // The cloud bytes are fully downloaded and hashed before the local file is touched.
            remoteStore.download(result, tempFile);
            String checksum =
                    CommonUtils.computeFileDigest(tempFile, "SHA-256");
            // The local target is replaced only while it still matches the planned local bytes.
            if (hasContent(file)
                    && !Objects.equals(
                    entry.localHash,
                    CommonUtils.computeFileDigest(file, "SHA-256"))) {
                throw new DSException.RemoteDBModifiedBYOtherClient();
            }
            String queuedLocalChecksum =
                    entry.localHash;
            // The copy runs with remoteStore::checkGuard and a TargetUnchangedCheck holding the
            // planned local hash, which is also compared just above.
            CommonUtils.safeCopyFile(tempFile,
                    file,
                    remoteStore::checkGuard,
                    new TargetUnchangedCheck(0, file, queuedLocalChecksum));
            // The baseline pairs the downloaded bytes' hash with the cloud model, and the file is
            // counted as verified.
            syncState.markFileSynced(location, file, result, checksum);
            verifiedPaths.add(locationPath(location, file));
        } finally {
            ActivityUtils.deleteQuietly(tempFile);
        }
        return true;
    }

    /**
     * The cloud database file is named CvDocScanner in RESULT_IMG_LOCATION, matched
     * case-insensitively through the inventory, which must already be built.
     */
    public final FSFileModel findDatabaseFile() {
        Map<String, FSFileModel> cloudFiles = inventory.get(
                SYNC_REMOTE_LOC.RESULT_IMG_LOCATION);
        if (cloudFiles == null) {
            CoroutineErrors.throwIllegalStateMessage("Cloud inventory was not prepared");
            return null;
        }
        return cloudFiles.get(
                "CvDocScanner".toLowerCase(Locale.ROOT));
    }

    /**
     * Resets the conflict mode so a user's choice applies only to one pass, stores the current
     * duplicate sets as accepted, increments the success count and marks the tracker COMPLETE with
     * an empty map.
     */
    public final void finishSync() {
        remoteStore.syncEvents.logPhase(true,
                "sync_complete",
                "excluded",
                excludedCount,
                "missingSkipped",
                missingSkippedCount,
                "verifiedComponents",
                verifiedPaths.size());
        ModuleAppConfig.instance.getPreferenceHelper().putString(
                "CURRENT_SYNC_CONFLICT_MODE",
                CONFLICT_MODE.UNDEFINED.name());
        for (Map.Entry<String, String> duplicate :
                duplicateKeys.entrySet()) {
            syncState.putStoredValue("duplicates:" +
                    duplicate.getKey(), duplicate.getValue());
        }

        long count = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong(
                "SUCCESS_SYNC_COUNT", 0L);
        ModuleAppConfig.instance.getPreferenceHelper().putLong(
                "SUCCESS_SYNC_COUNT", count + 1L);
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(
                "IS_LAST_SYNC_SUCCESS", true);
        ModuleAppConfig.instance.getPreferenceHelper().putString(
                "LAST_SYNC_TIME_KEY",
                String.valueOf(System.currentTimeMillis()));

        DocumentSyncHelper.setSyncStatusMessage(
                excludedCount == 0
                        ? "Everything is up to date"
                        : "Sync complete · " + excludedCount
                        + " file(s) over 500 MB skipped");
        SyncProgressTracker tracker = progressTracker;
        if (tracker != null) {
            int skipped = excludedCount;
            synchronized (tracker) {
                if (!tracker.finished) {
                    SyncProgressBatch.Snapshot snapshot = tracker.batchState.snapshot;
                    snapshot.status = SyncProgressBatch.Status.COMPLETE;
                    snapshot.skipped = skipped;
                    tracker.batchState = new SyncBatchState(snapshot, Collections.EMPTY_MAP);
                    tracker.saveState(true, null, null);
                    tracker.finished = true;
                    tracker.reporter.logPhase(true, "progress_complete",
                            "completed", tracker.batchState.snapshot.completed(),
                            "total", tracker.batchState.snapshot.total(),
                            "skipped", skipped);
                }
            }
        }

        CloudSyncWorker cloudSyncWorker = worker;
        if (cloudSyncWorker != null) {
            LinkedHashMap<String, Object> map =
                    new LinkedHashMap<>();
            map.put("CLOUD_SYNC_STATUS", 1);
            Data progressData = new Data(map);
            Data.toByteArrayInternalV1(progressData);
            cloudSyncWorker.setProgressAsync(progressData);
        }

        // The count is read after its increment, so the warning can appear from the second
        // successful pass on, when the count goes from 1 to 2, and only when a downloaded cloud
        // copy has no delete_table_new.
        if (backupDatabase != null &&
                ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong(
                        "SUCCESS_SYNC_COUNT",
                        0L) > 1L &&
                !backupDatabase.tableExists(
                        "delete_table_new")) {
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean(
                    "OLD_APP_INCOMPATIBLE_SYNC_WARNING",
                    true);
            ModuleAppConfig.instance.getPreferenceHelper().putString(
                    "OLD_APP_INCOMPATIBLE_SYNC_WARNING_FOR_LOG",
                    DeviceInfoUtils.getDeviceInfo());
            EventBus.getDefault().post(
                    new UtilBusEvent.SyncOldAppIncompatibleWarningEvent());
        }
    }

    /**
     * The not-equal-to-zero condition avoids writing rows already marked not synced; pages also
     * get a document sync status entry.
     */
    public final void markNotSynced(SyncFileEntry entry) {
        ContentValues row = CoroutineContextCheck.contentValuesFromFile(entry.localFile, entry.isFolder);
        if (row == null) {
            return;
        }
        String column = entry.isFolder ? "is_cloud_sync" : "cloud_sync";
        String table = entry.isFolder ? "folder" : "image_items";
        String keyColumn = entry.isFolder ? "folder_id" : "image_id";
        ContentValues values = new ContentValues();
        values.put(column, 0);
        CVDatabaseHandler.getInstance().getDatabase().update(table,
                values,
                keyColumn + "=? AND " + column + "!=0",
                new String[]{row.getAsString(keyColumn)});
        if (!entry.isFolder) {
            localDb.addDocumentSyncStatus(table, row);
        }
    }

    /**
     * Merges the tables in this fixed order. search_history, passport_photo_dimension and
     * category_items_table only gain new rows; the others also merge rows present on both sides. A
     * conflict recorded by any table throws after the last one.
     */
    public final void mergeAllTables() throws DSException.SyncConflictResolutionNeeded, DSException.WorkerStoppedException, IOException {
        mergeTable("search_history",
                "search_text",
                conflictMode,
                false);
        mergeTable("passport_photo_dimension",
                "photo_id",
                conflictMode,
                false);
        mergeTable("category_table",
                "category_id",
                conflictMode,
                true);
        mergeTable("category_items_table",
                "category_item_id",
                conflictMode,
                false);
        mergeTable("bucket",
                "bucket_id",
                conflictMode,
                true);
        mergeTable("folder",
                "folder_id",
                conflictMode,
                true);
        mergeTable("image_items",
                "image_id",
                conflictMode,
                true);
        mergeTable("sync_preferences",
                "preference_key",
                conflictMode,
                true);
        if (DocumentSyncHelper.isAskConflictResolution()) {
            throw new DSException
                    .SyncConflictResolutionNeeded();
        }
    }

    /**
     * Loads and caches the pending local deletion records of synced tables.
     */
    public final List<DeleteRecord> pendingDeletionRecords() {
        // Loaded once per engine, so the quick-path check and applyLocalDeletions see the same
        // list; only records keyed by a primary key column are kept.
        if (deletionRecords == null) {
            deletionRecords = new ArrayList<>();
            CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
            HashSet<String> blockedDeletionIds = localDb.getDeleteSnapshotIds();
            ArrayList<DeleteRecord> records;
            synchronized (handler) {
                records = ScanUtils.getPendingDeletes(handler.getDatabase(), blockedDeletionIds);
            }
            for (DeleteRecord record : records) {
                if (SyncRowMerger.isPrimaryKey(record.tableName, record.idColumnName)) {
                    deletionRecords.add(record);
                }
            }
        }
        return deletionRecords;
    }

    /**
     * Plans one file, removing stale staging files from its folder the first time the folder is seen.
     */
    public final void queueFile(SYNC_REMOTE_LOC location, File file, boolean isFolder) throws DSException, IOException {
        // Each parent directory is cleaned once per engine of staging files that
        // StaleStagingFileFilter matches for the current time; then the file is planned, resolved
        // and applied, and unavailable OneDrive content during planning only defers the file.
        File parentFile = file.getAbsoluteFile().getParentFile();
        if (cleanedDirectories.add(parentFile)) {
            long now = System.currentTimeMillis();
            int removed = 0;
            File[] staleFiles;
            if (parentFile != null && (staleFiles = parentFile.listFiles(new StaleStagingFileFilter(now))) != null) {
                for (File staleFile : staleFiles) {
                    if (staleFile.delete()) {
                        removed++;
                    }
                }
            }
            if (removed > 0) {
                remoteStore.syncEvents.logPhase(false, "staging_cleanup", "removed", removed);
            }
        }
        SyncFileEntry entry = new SyncFileEntry(file, findCloudFile(location, file), location, isFolder);
        try {
            applyPolicyAction(entry, resolveConflict(entry, planFileAction(entry)));
        } catch (OneDriveBusinessFileSystem.ContentUnavailable unavailable) {
            deferContentUnavailable(entry, unavailable);
        }
    }

    /** Drops a handled deletion record from the local delete table (delete_table_new). */
    public static void removeDeletionRecord(DeleteRecord deletion) {
        // Deletes by primary_id, so every local record sharing that id is removed.
        CVDatabaseHandler.getInstance().getDatabase().delete("delete_table_new", "primary_id=?",
                new String[]{String.valueOf(deletion.primaryId)});
    }
}
