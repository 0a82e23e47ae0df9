/*
 * Backs up and restores the scanner's database and files in a device backup folder. That folder is
 * either Documents/DocsScannerBackups in public storage or a storage-access tree URI saved in
 * preferences. Backups and restores run on a background executor and finish on the UI thread. The
 * static backupRunning flag and the per-instance restoreRunning flag keep a second job from
 * starting. Restore stages the backup database and matching payloads in a temporary directory and
 * checks each name against that database. applyRestore then moves files into place and copies rows
 * inside one transaction, deleting the files it copied if anything fails.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import androidx.documentfile.provider.DocumentFile;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.exceptions.DSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityUtils;
import unnamed.AppLog;
import unnamed.AppUtils2;
import unnamed.BackupDialogListener;
import unnamed.BackupManager;
import unnamed.CaptureSessionStore;
import unnamed.CommonUtils;

import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.FileCopier;
import unnamed.FileDataModel;
import unnamed.FileInfo;
import unnamed.FolderListItem;
import unnamed.MaintenanceTask;
import unnamed.MiscHelper;
import unnamed.MultiCallback;
import unnamed.MultiHandler;
import unnamed.OrientationMetadata;
import unnamed.ProgressCallback;
import unnamed.ProgressDialogHelper;
import unnamed.ReportFileFilter;
import unnamed.RestoreClickHandler;
import unnamed.RestoreDoneCallback;
import unnamed.ScanUtils;
import unnamed.ScannerDirectories;
import unnamed.SecurityUtils;
import unnamed.ServiceLocator;
import unnamed.SortKeyExtractor;
import unnamed.TaskResult;

public final class LocalBackupManager {
    /**
     * Set true by runBackup when a request that was not user-initiated finds a backup already
     * running; nothing in this class clears it.
     */
    public static final AtomicBoolean restartRequested = new AtomicBoolean();
    public final BaseActivity activity;
    public static long scanCount = 0L;
    /**
     * Claimed with compareAndSet by startBackup and runBackup, so only one of them can start a
     * backup at a time in the process; the loser gets an error callback.
     */
    public static final AtomicBoolean backupRunning = new AtomicBoolean();
    /**
     * Cached by deletePublicBackupCopy once Documents/DocsScannerBackups has been created; stays
     * null while creation keeps failing, so each call retries.
     */
    public static java.io.File backupDirectory = null;
    /**
     * Running total of directory entries seen by queueOrphanFiles and listFileNames, counting
     * subdirectories as well as files; it is never reset here.
     */
    public static long fileCount = 0L;
    /**
     * Stored by openFolderPicker once the picker has launched; onFolderPicked reads its action
     * after the chosen folder is saved, to resume the backup or restore that needed it.
     */
    public BackupDialogListener pendingAction;
    /**
     * While true, startRestore and runRestoreSession return without doing anything;
     * runRestoreSession sets it before starting its background task.
     */
    public boolean restoreRunning;

    /**
     * The activity is the context for tree-URI access, content-resolver reads, dialogs and the
     * restore progress dialog.
     */
    public LocalBackupManager(BaseActivity activity) {
        this.activity = activity;
    }

    /** Creates the directory when it is missing; fails when no directory stands there afterwards. */
    public static void ensureDirectory(java.io.File dir) throws IOException {
        // The second isDirectory check covers mkdirs returning false because the directory
        // appeared between the first check and the call, which is not a failure.
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Unable to create directory " + dir);
        }
    }

    /**
     * A backup file name read back: the folder (document) id, the page id (-1 for a file of the
     * folder itself) and the logical file name, which drops a copy suffix such as " (2)".
     */
    public static final class ParsedBackupName {
        public final long folderId;
        public final long pageId;
        public final String fileName;

        public ParsedBackupName(long folderId, long pageId, String fileName) {
            this.folderId = folderId;
            this.pageId = pageId;
            this.fileName = fileName;
        }
    }

    /** A backed-up file copied to a temporary file, moved to its place once its rows are restored. */
    public static final class PendingRestoreFile {
        public final ParsedBackupName parsedName;
        public final java.io.File tempFile;
        public final java.io.File targetFile;

        public PendingRestoreFile(ParsedBackupName parsedName, java.io.File tempFile, java.io.File targetFile) {
            this.parsedName = parsedName;
            this.tempFile = tempFile;
            this.targetFile = targetFile;
        }
    }

    /** The name without a copy suffix before its extension: "42_3 (2).jpg" gives "42_3.jpg". */
    public static String stripCopySuffix(String name) {
        // The pattern only matches optional spaces plus a parenthesised digit run directly before
        // the final extension: "42 (1).pdf" becomes "42.pdf", while "42 (1)" with no extension and
        // "42(a).pdf" stay unchanged.
        return name.replaceAll("\\s*\\([0-9]+\\)(?=\\.[^.]+$)", "");
    }

    /**
     * A page image, named folderId_imageId.ext as the scanned images are; null otherwise. The
     * name rules are CoroutineContextCheck.parseFileNameToValues's (digit runs of six or more).
     */
    public static ParsedBackupName parseImageName(String name) {
        String clean = stripCopySuffix(name);
        android.content.ContentValues values = unnamed.CoroutineContextCheck.parseFileNameToValues(clean, false);
        if (values == null) {
            return null;
        }
        // The stored fileName is the suffix-free name, so a copy such as "42_3 (2).jpg" is
        // restored under "42_3.jpg".
        return new ParsedBackupName(values.getAsLong("folder_id"), values.getAsLong("image_id"), clean);
    }

    /** A file of a folder, named folderId.extension; null otherwise (same name rules). */
    public static ParsedBackupName parseName(String name) {
        String clean = stripCopySuffix(name);
        android.content.ContentValues values = unnamed.CoroutineContextCheck.parseFileNameToValues(clean, true);
        if (values == null) {
            return null;
        }
        // A pageId of -1 marks a folder-level file; restoreFromBackup and applyRestore test pageId
        // < 0 and pageId >= 0 to tell the two kinds apart.
        return new ParsedBackupName(values.getAsLong("folder_id"), -1L, clean);
    }

    /**
     * Only ".jpg" names are tried as page images; if that parse returns null, or the name has
     * another extension, the folder-file rules are used instead.
     */
    public static ParsedBackupName parseBackupName(String name) {
        ParsedBackupName parsed = name.endsWith(".jpg") ? parseImageName(name) : null;
        return parsed != null ? parsed : parseName(name);
    }

    /**
     * Returns the number of backed-up folders restored, which is 0 when every folder already
     * exists locally. It removes those existing folders from the caller's map. The whole restore
     * is rejected if a page id is already in use locally, or a target file exists with different
     * content. Both locks are taken in this order, and the id sets are read under them, so the
     * check and the transaction see the same local state.
     */
    public static int applyRestore(SQLiteDatabase db, CVDatabaseHandler handler, HashMap<Long, List<PendingRestoreFile>> files) throws IOException {
        synchronized(CloudSyncWorker.LOCK) {
            synchronized(handler) {
                // These snapshots are taken under the locks; restoreFromBackup filtered folders
                // earlier without them, so this catches folders added since.
                HashSet<Long> folders = handler.getIdSet("folder", "folder_id");
                HashSet<Long> pages = handler.getIdSet("image_items", "image_id");
                Iterator<Map.Entry<Long, List<PendingRestoreFile>>> entryIterator = files.entrySet().iterator();

                Map.Entry<Long, List<PendingRestoreFile>> entry;
                while(entryIterator.hasNext()) {
                    entry = entryIterator.next();
                    if (folders.contains(entry.getKey())) {
                        // Removing the entry skips that folder's files and rows entirely; they are
                        // left to restoreFromBackup's cleanup of the temporary directory.
                        entryIterator.remove();
                    } else {
                        for (PendingRestoreFile file : entry.getValue()) {
                            // A target file that already exists with identical content (same
                            // length and SHA-256) is accepted. A page-id clash or differing
                            // content fails the restore before anything is written.
                            if (pages.contains(file.parsedName.pageId) || file.targetFile.exists() && !isSameFile(file)) {
                                throw new IOException("Backup restore conflicts with a local file or page");
                            }
                        }
                    }
                }

                // No transaction is opened and nothing is copied when every folder was dropped
                // above.
                if (files.isEmpty()) {
                    return 0;
                } else {
                    HashSet<Long> restoredPages = new HashSet<>();
                    ArrayList<java.io.File> copiedFiles = new ArrayList<>();
                    // Rows are written through the handler's database inside this transaction,
                    // while db is only read from.
                    SQLiteDatabase writable = handler.getDatabase();

                    try {
                        writable.beginTransaction();

                        try {
                            for (List<PendingRestoreFile> items : files.values()) {
                                for (PendingRestoreFile file : items) {
                                    // The file is checked again because it may have been created
                                    // since the conflict check. An identical file is left in place
                                    // and is not recorded in copiedFiles, so a rollback never
                                    // deletes it.
                                    if (file.targetFile.exists()) {
                                        if (!isSameFile(file)) {
                                            throw new IOException("A local file changed during restore");
                                        }
                                    } else {
                                        // The temporary file stays where it is;
                                        // restoreFromBackup's finally block deletes it with the
                                        // rest of the temporary directory.
                                        CommonUtils.safeCopyFile(file.tempFile, file.targetFile, new MultiHandler(12), new FileCopier(file.targetFile, 24));
                                        copiedFiles.add(file.targetFile);
                                    }

                                    // Only pages whose image was in the backup are collected, so
                                    // image_items rows for pages without a restored file are not
                                    // copied below.
                                    if (file.parsedName.pageId >= 0L) {
                                        restoredPages.add(file.parsedName.pageId);
                                    }
                                }
                            }

                            // Bucket and category rows are copied whole without failing on
                            // conflict, so they are present before folder and category-item rows
                            // refer to them.
                            copyTableRows(db, handler, "bucket", "bucket_id", (Set)null, (String)null, false);
                            // Folder and page rows are limited to the restored ids and inserted
                            // with insertOrThrow, so a clash aborts the transaction; their sync
                            // flag column is written as 0.
                            copyTableRows(db, handler, "folder", "folder_id", files.keySet(), "is_cloud_sync", true);
                            copyTableRows(db, handler, "image_items", "image_id", restoredPages, "cloud_sync", true);
                            copyTableRows(db, handler, "category_table", "category_id", (Set)null, (String)null, false);
                            // Category links are keyed by document_id and filtered by the restored
                            // folder ids.
                            copyTableRows(db, handler, "category_items_table", "document_id", files.keySet(), (String)null, false);
                            // Sync preferences are only copied when the local database had no
                            // folders at all before this restore.
                            if (folders.isEmpty()) {
                                copyTableRows(db, handler, "sync_preferences", "preference_key", (Set)null, (String)null, false);
                            }

                            // endTransaction in the finally block commits only when this was
                            // reached; any exception before it rolls back every row written above.
                            writable.setTransactionSuccessful();
                        } finally {
                            writable.endTransaction();
                        }
                    } catch (Throwable error) {
                        // Remove the files copied so far, the database was left unchanged
                        for (java.io.File created : copiedFiles) {
                            created.delete();
                        }

                        // The error is rethrown after cleanup, so callers see the original
                        // failure.
                        throw error;
                    }

                    try {
                        // The rows are already committed at this point, so a flush failure is only
                        // logged and the restore still counts as done.
                        LocalDatabase.getInstance().flushChanges();
                    } catch (RuntimeException e) {
                        ErrorLogger.log(e);
                    }

                    // The count is of folders (map keys), not of individual files.
                    return files.size();
                }
            }
        }
    }

    /**
     * Scans the documents directory and passes every regular file named as a folder-level file to
     * MiscHelper.registerFile, when its folder id is positive and not in knownFolderIds. Each
     * failure is logged per file, so one bad file does not stop the rest.
     */
    public static void queueOrphanFiles(HashSet<Long> knownFolderIds) {
        java.io.File directory = ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance);
        ArrayList<java.io.File> files = new ArrayList<>();
        java.io.File[] listed = directory.listFiles();
        if (listed != null) {
            fileCount += (long)listed.length;

            for (java.io.File file : listed) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }

        for (java.io.File file : files) {
            String name = file.getName();
            ParsedBackupName parsed = parseName(name);
            if (parsed != null && parsed.folderId > 0L && !knownFolderIds.contains(parsed.folderId)) {
                try {
                    MiscHelper.registerFile(0L, new FileInfo(file, name, parsed.folderId));
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }

    }

    /**
     * Deletes the same-named file from Documents/DocsScannerBackups, creating that folder first if
     * needed. If the folder cannot be created the call returns silently; any other error is logged
     * and never thrown.
     */
    public static void deletePublicBackupCopy(final java.io.File file) {
        try {
            try {
                if (backupDirectory == null) {
                    final java.io.File documents = Environment.getExternalStoragePublicDirectory("Documents");
                    ensureDirectory(documents);
                    final java.io.File backupFolder = new java.io.File(documents, "DocsScannerBackups");
                    ensureDirectory(backupFolder);
                    backupDirectory = backupFolder;
                }
            } catch (Exception e) {
                return;
            }

            final java.io.File target = new java.io.File(backupDirectory, file.getName());
            if (target.exists() && target.delete()) {
                target.getPath();
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }

    }

    /**
     * Returns the union of regular-file names in both directories, so a name present in both
     * appears once. A directory whose listing returns null is skipped.
     */
    public static HashSet<String> listFileNames(java.io.File first, java.io.File second) {
        HashSet<String> names = new HashSet<>();
        java.io.File[] firstFiles = first.listFiles();
        java.io.File[] secondFiles = second.listFiles();
        if (firstFiles != null) {
            fileCount += (long)firstFiles.length;

            for (java.io.File file : firstFiles) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }

        if (secondFiles != null) {
            fileCount += (long)secondFiles.length;

            for (java.io.File file : secondFiles) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }

        return names;
    }

    /**
     * Accepts only tree URIs from the external storage provider whose tree id is primary Documents
     * or its DocsScannerBackups child, compared ignoring case; any other folder, including deeper
     * subfolders, is rejected.
     */
    public static boolean isBackupFolderUri(Uri uri) {
        if (!"com.android.externalstorage.documents".equals(uri.getAuthority())) {
            return false;
        } else {
            String id = DocumentsContract.getTreeDocumentId(uri);
            return "primary:Documents".equalsIgnoreCase(id) || "primary:Documents/DocsScannerBackups".equalsIgnoreCase(id);
        }
    }

    /**
     * Unless forced, runs only when isRecentlyUpdated reports the interval key as not recent. It
     * then stamps the current time, so a forced run does not push back the next scheduled one.
     */
    public static void repairDbIfDue(boolean force) {
        if (force || !SecurityUtils.isRecentlyUpdated(100, "REPAIR_DB_INTERVAL_CHECK")) {
            if (!force) {
                ModuleAppConfig.instance.getPreferenceHelper().putLong("REPAIR_DB_INTERVAL_CHECK", System.currentTimeMillis());
            }

            TaskResult.runInBackground(new MaintenanceTask(3));
        }

    }

    /**
     * Moves pages stored with folder id 0 into a newly created folder. The database row is only
     * updated when at least one of the scanned or original image renames succeeded. A failure on one page
     * is logged and does not stop the others.
     */
    public static void moveBackupFiles() {
        try {
            // Sync is turned off for folder 0 before its pages are read and moved.
            CVDatabaseHandler.getInstance().disableFolderSync(0L);
            ArrayList<FileDataModel> orphanFiles = CVDatabaseHandler.getInstance().getImagesInFolder(0L);
            if (!orphanFiles.isEmpty()) {
                // A new folder is created only when there is at least one page to move.
                final FolderListItem folder = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, AppUtils2.buildDocumentName());

                for (final FileDataModel fileDataModel : orphanFiles) {
                    try {
                        boolean imageMoved = false;
                        final java.io.File imageFile = fileDataModel.getFile();
                        if (imageFile.exists()) {
                            // The new path keeps the page id and only changes the folder id.
                            final java.io.File imageTarget = ActivityUtils.getScannedImageFile(folder.documentId, fileDataModel.id);
                            imageMoved = imageFile.renameTo(imageTarget);
                        }
                        boolean thumbMoved = false;
                        final java.io.File thumbFile = fileDataModel.getOriginalFile();
                        if (thumbFile.exists()) {
                            final java.io.File thumbTarget = ActivityUtils.getCacheImageFile(folder.documentId, fileDataModel.id);
                            thumbMoved = thumbFile.renameTo(thumbTarget);
                        }
                        // The in-memory model always gets the new folder id, but updateImageFolder
                        // writes it only when a rename succeeded.
                        fileDataModel.folderId = folder.documentId;
                        if (imageMoved || thumbMoved) {
                            CVDatabaseHandler.getInstance().updateImageFolder(fileDataModel);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Sends the throwable to Crashlytics unless it is null, maps to a device-full sync failure, or
     * is a DSException whose reportable field is false.
     */
    public static void reportSyncError(Throwable throwable) {
        if (throwable != null) {
            SyncFailure failure = SyncFailure.fromThrowable(throwable);
            if (failure != null && failure.kind == SyncFailure.Kind.DEVICE_FULL) {
                return;
            }

            if (throwable instanceof DSException && !((DSException)throwable).reportable) {
                return;
            }

            FirebaseCrashlytics.getInstance().recordException(throwable);
        }

    }

    /**
     * Rejects URIs outside the two allowed folders with a DSException. For the Documents folder it
     * returns the DocsScannerBackups child, creating it as a directory document when
     * createIfMissing is set. It returns null when that child is missing or could not be created.
     * Any other allowed folder is returned as given, and a returned folder has first passed
     * SecurityUtils.checkBackupFolder.
     */
    public static DocumentFile resolveBackupFolder(final DocumentFile source, final boolean createIfMissing) throws DSException {
        final Uri uri = source.getUri();
        if (!isBackupFolderUri(uri)) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.local_backup_folder_summary), false);
        } else {
            if (source.isDirectory() && "Documents".equalsIgnoreCase(source.getName())) {
                DocumentFile backup = source.findFile("DocsScannerBackups");
                if (backup == null && createIfMissing) {
                    Context context = ModuleAppConfig.instance;
                    Uri created = null;

                    try {
                        created = DocumentsContract.createDocument(context.getContentResolver(), uri, "vnd.android.document/directory", "DocsScannerBackups");
                    } catch (Exception e) {
                        // a missing folder is reported as null below
                    }

                    // A null result from createDocument and a caught exception both leave backup
                    // null, which leads to the null return below.
                    backup = created != null ? DocumentFile.fromTreeUri(context, created) : null;
                }

                if (backup == null) {
                    return null;
                } else {
                    SecurityUtils.checkBackupFolder(backup);
                    return backup;
                }
            } else {
                SecurityUtils.checkBackupFolder(source);
                return source;
            }
        }
    }

    /**
     * Copies rows of one table from source into target. keys limits which key values are copied,
     * and null copies all rows. Nothing happens when the table has no columns locally, is missing
     * from source, or source lacks the key column. With failOnConflict, insertOrThrow throws on a
     * constraint clash, which aborts applyRestore's transaction.
     */
    public static void copyTableRows(SQLiteDatabase source, CVDatabaseHandler target, String table, String key, Set<Long> keys, String reset, boolean failOnConflict) {
        ArrayList<String> columns = ScanUtils.getColumnNames(target.getDatabase(), table);
        if (!columns.isEmpty()) {
            // Querying a table that is missing from source would throw, so its presence is checked
            // in sqlite_master first.
            try (Cursor check = source.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
                if (!check.moveToFirst()) {
                    return;
                }
            }

            try (Cursor cursor = source.query(table, (String[])null, (String)null, (String[])null, (String)null, (String)null, (String)null)) {
                int keyIndex = cursor.getColumnIndex(key);
                if (keyIndex < 0) {
                    return;
                }

                while(cursor.moveToNext()) {
                    // For sync_preferences, whose key is text, keys is null, so getLong is never
                    // reached for it.
                    if (keys == null || keys.contains(cursor.getLong(keyIndex))) {
                        ContentValues values = new ContentValues();
                        DatabaseUtils.cursorRowToContentValues(cursor, values);

                        // Drop columns the local schema does not have
                        for (String column : cursor.getColumnNames()) {
                            if (!columns.contains(column)) {
                                values.remove(column);
                            }
                        }

                        // The reset column is forced to 0 only if the local table has it, whatever
                        // value the backup held.
                        if (reset != null && columns.contains(reset)) {
                            values.put(reset, 0);
                        }

                        if (failOnConflict) {
                            target.getDatabase().insertOrThrow(table, (String)null, values);
                        } else {
                            target.insertWithConflict(table, values, 4);
                        }
                    }
                }
            }

        }
    }

    /**
     * Compares a target file with its staged backup copy. Length is checked first, so the two
     * SHA-256 digests are computed only when the sizes match; a missing target or one that is a
     * directory is never the same.
     */
    public static boolean isSameFile(PendingRestoreFile pending) {
        java.io.File existing = pending.targetFile;
        java.io.File backup = pending.tempFile;
        return existing.isFile() && existing.length() == backup.length() && CommonUtils.computeFileDigest(backup, "SHA-256").equals(CommonUtils.computeFileDigest(existing, "SHA-256"));
    }

    /**
     * With no saved folder, shows a confirmation whose OK button continues through MultiCallback;
     * otherwise starts a restore session with the preview dialog enabled.
     */
    public final void startRestore(ProgressCallback callback) {
        if (!this.restoreRunning) {
            String uri = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
            if (TextUtils.isEmpty(uri)) {
                this.showConfirmDialog(ModuleAppConfig.instance.getString(R.string.local_backup_select_restore_folder), new MultiCallback(this, this.activity, callback, 26));
            } else {
                this.runRestoreSession(callback, true);
            }

        }
    }

    /**
     * Returns the saved tree folder, resolved and created if needed, only when it is writable.
     * Without a saved folder it creates Documents/DocsScannerBackups in public storage. Every
     * failure becomes a DSException with the folder-access message.
     */
    public final DocumentFile getBackupFolder() throws DSException {
        String selected = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
        if (!TextUtils.isEmpty(selected)) {
            final DocumentFile source = DocumentFile.fromTreeUri(this.activity, Uri.parse(selected));
            DocumentFile folder = resolveBackupFolder(source, true);
            if (folder != null && folder.canWrite()) {
                return folder;
            } else {
                throw new DSException(ModuleAppConfig.instance.getString(R.string.local_backup_folder_access_required), false);
            }
        } else {
            java.io.File folder;
            try {
                java.io.File root = Environment.getExternalStoragePublicDirectory("Documents");
                ensureDirectory(root);
                folder = new java.io.File(root, "DocsScannerBackups");
                ensureDirectory(folder);
            } catch (Exception e) {
                throw new DSException(ModuleAppConfig.instance.getString(R.string.local_backup_folder_access_required), e, false);
            }

            if (!folder.canWrite()) {
                throw new DSException(ModuleAppConfig.instance.getString(R.string.local_backup_folder_access_required), false);
            } else {
                return DocumentFile.fromFile(folder);
            }
        }
    }

    /**
     * Always treated as user-initiated. onStart is called only after the flag is claimed, and the
     * completion handler runs on the UI thread.
     */
    public final void startBackup(ProgressCallback callback) {
        if (!backupRunning.compareAndSet(false, true)) {
            callback.onError(new DSException(ModuleAppConfig.instance.getString(R.string.backup_is_already_running), false));
        } else {
            callback.onStart();
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new LocalBackupCallable(this, true, callback)).continueWith(new BackupCompletionHandler(this, callback), TaskResult.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Copies a backup document into a local file after checking its length and free space. A
     * length of 0, which is also what DocumentFile reports when the size is unknown, is rejected
     * before anything is opened.
     */
    public final void downloadBackupFile(DocumentFile backupSource, java.io.File destination) throws IOException {
        long size = backupSource.length();
        if (size <= 0L) {
            AppLog.throwIOException("A backup file is empty");
        } else {
            CommonUtils.ensureFreeSpace(destination.getParentFile(), size);

            try (InputStream input = this.activity.getContentResolver().openInputStream(backupSource.getUri());
                 OutputStream output = new FileOutputStream(destination)) {
                // The output stream is already open here, so the destination file exists, empty,
                // even when the input cannot be opened.
                if (input == null) {
                    throw new IOException("Cannot read backup file");
                }

                LocalBackupStore.copyStream(input, output, size);
            }
        }
    }

    /**
     * Returns true on the first sign of a backup, checked in this order: a non-empty marker file
     * in the public folder, a .dsbackup file there, any non-empty file the ReportFileFilter
     * accepts, and then a non-empty marker or backup entry in the saved tree folder. Any exception
     * is treated as no backup.
     */
    public final boolean hasBackup() {
        try {
            java.io.File root = Environment.getExternalStoragePublicDirectory("Documents");
            java.io.File folder = new java.io.File(root, "DocsScannerBackups");
            java.io.File marker = new java.io.File(folder, ".CvDocScanner");
            if (marker.exists() && marker.length() > 0L) {
                return true;
            } else {
                String[] reservedNames = LocalBackupStore.RESERVED_NAMES;
                if (new java.io.File(folder, ".dsbackup").exists()) {
                    return true;
                } else {
                    java.io.File[] candidates = folder.listFiles(new ReportFileFilter(2));
                    if (candidates != null) {
                        for (java.io.File candidate : candidates) {
                            if (candidate.isFile() && candidate.length() > 0L) {
                                return true;
                            }
                        }
                    }

                    String uri = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
                    if (!TextUtils.isEmpty(uri)) {
                        DocumentFile selected = resolveBackupFolder(DocumentFile.fromTreeUri(this.activity, Uri.parse(uri)), false);
                        if (selected != null && selected.canRead()) {
                            for (DocumentFile child : selected.listFiles()) {
                                if (child.isFile() && child.length() > 0L && (".CvDocScanner".equals(child.getName()) || LocalBackupStore.isBackupEntryName(child.getName()))) {
                                    return true;
                                }
                            }
                        }
                    }

                    folder.isDirectory();
                    TextUtils.isEmpty(uri);
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same as startBackup, but a request that was not user-initiated gets no onStart. When a
     * backup is already running, such a request sets restartRequested and receives a null error
     * instead of a DSException.
     */
    public final void runBackup(boolean userInitiated, ProgressCallback callback) {
        if (!backupRunning.compareAndSet(false, true)) {
            if (!userInitiated) {
                restartRequested.set(true);
            }

            callback.onError(userInitiated ? new DSException(ModuleAppConfig.instance.getString(R.string.backup_is_already_running), false) : null);
        } else {
            if (userInitiated) {
                callback.onStart();
            }

            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new LocalBackupCallable(this, userInitiated, callback)).continueWith(new BackupCompletionHandler(this, callback), TaskResult.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Wraps the runnable in a ProgressCallback tagged with the given callback type.
     */
    public final ProgressCallback createCallback(DLPCallbackType type, Runnable callback) {
        ProgressCallback listener = new ProgressCallback(this, callback);
        listener.callbackType = type;
        return listener;
    }

    /**
     * Returns false at once when the no-backup files directory holds the ownership file. Otherwise
     * it looks for a non-empty marker or a readable manifest, first in the public folder and then
     * in the saved tree folder, and finally for .dsbackup. Manifest read errors count as no
     * manifest. A DSException from resolveBackupFolder is not caught and reaches the caller.
     */
    public final boolean hasExistingBackup() throws DSException {
        if ((new java.io.File(ModuleAppConfig.instance.getNoBackupFilesDir(), "on-device-backup-owned")).isFile()) {
            return false;
        } else {
            java.io.File root = Environment.getExternalStoragePublicDirectory("Documents");
            java.io.File folder = new java.io.File(root, "DocsScannerBackups");
            java.io.File marker = new java.io.File(folder, ".CvDocScanner");
            if (marker.isFile() && marker.length() > 0L) {
                return true;
            } else {
                java.io.File[] backups = folder.listFiles(new ReportFileFilter(3));
                BaseActivity context = this.activity;
                if (backups != null && backups.length > 0) {
                    DocumentFile localFolder = DocumentFile.fromFile(folder);
                    try {
                        if (new LocalBackupStore(context, localFolder).readLatestManifest() != null) {
                            return true;
                        }
                    } catch (IOException | RuntimeException e) {
                        // an unreadable manifest falls through to the other checks
                    }
                }

                String uri = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
                if (!TextUtils.isEmpty(uri)) {
                    DocumentFile backup = resolveBackupFolder(DocumentFile.fromTreeUri(context, Uri.parse(uri)), false);
                    if (backup != null && backup.canRead()) {
                        DocumentFile savedMarker = backup.findFile(".CvDocScanner");
                        if (savedMarker != null && savedMarker.isFile() && savedMarker.length() > 0L) {
                            return true;
                        }

                        try {
                            return (new LocalBackupStore(context, backup)).readLatestManifest() != null;
                        } catch (IOException | RuntimeException e) {
                            return false;
                        }
                    }
                }

                String[] reservedNames = LocalBackupStore.RESERVED_NAMES;
                return (new java.io.File(folder, ".dsbackup")).exists();
            }
        }
    }

    /**
     * Lists a tree folder's children by querying the provider for their document ids. A null
     * cursor, or any child whose name cannot be read, fails the whole listing with an IOException.
     */
    public final ArrayList<DocumentFile> listChildDocuments(DocumentFile parent) throws IOException {
        Uri parentUri = parent.getUri();
        String parentId = DocumentsContract.getDocumentId(parentUri);
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(parentUri, parentId);
        ArrayList<DocumentFile> children = new ArrayList<>();
        Context context = this.activity;

        try (Cursor cursor = context.getContentResolver().query(childrenUri, new String[]{"document_id"}, (String)null, (String[])null, (String)null)) {
            if (cursor == null) {
                throw new IOException("Cannot read backup folder");
            }

            while(cursor.moveToNext()) {
                Uri childUri = DocumentsContract.buildDocumentUriUsingTree(parentUri, cursor.getString(0));
                DocumentFile handle = DocumentFile.fromTreeUri(context, childUri);
                if (handle.getName() == null) {
                    throw new IOException("Cannot read backup entry");
                }

                children.add(handle);
            }
        }

        return children;
    }

    /**
     * Handles the folder picker result for the request code that openFolderPicker uses. An invalid
     * folder, or a grant lacking read or write, shows the folder-summary dialog again. Otherwise
     * the grant is persisted and the URI saved before the pending action resumes: action 1
     * restores without the preview dialog, 4 calls startBackup, and any other value calls
     * runBackup as user-initiated.
     */
    public final void onFolderPicked(int requestCode, Intent data) {
        if (requestCode == 101010 && data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                DocumentFile document = DocumentFile.fromTreeUri(this.activity, uri);
                boolean validFolder = isBackupFolderUri(uri) && document.isDirectory() && ("DocsScannerBackups".equals(document.getName()) || "Documents".equalsIgnoreCase(document.getName()));
                if (!validFolder) {
                    this.showConfirmDialog(ModuleAppConfig.instance.getString(R.string.local_backup_folder_summary), new RestoreClickHandler(this, 1));
                } else {
                    // Both read and write grants are needed to keep the folder
                    int permissions = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (permissions != (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) {
                        this.showConfirmDialog(ModuleAppConfig.instance.getString(R.string.local_backup_folder_summary), new RestoreClickHandler(this, 0));
                    } else {
                        ModuleAppConfig.instance.getContentResolver().takePersistableUriPermission(uri, permissions);
                        ModuleAppConfig.instance.getPreferenceHelper().putString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", uri.toString());
                        if (this.pendingAction != null) {
                            switch(this.pendingAction.action) {
                                case 1:
                                    this.pendingAction.syncService.runRestoreSession(this.pendingAction.callback, false);
                                    break;
                                case 2:
                                case 3:
                                default:
                                    this.pendingAction.syncService.runBackup(true, this.pendingAction.callback);
                                    break;
                                case 4:
                                    this.pendingAction.syncService.startBackup(this.pendingAction.callback);
                            }

                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        }
    }

    /**
     * Sets restoreRunning before any work. The progress dialog is shown, non-cancelable, only
     * while the helper still has an activity and has not been dismissed. RestorePreviewTask runs
     * in the background and RestoreDoneCallback gets the dialog back on the UI thread.
     */
    public final void runRestoreSession(ProgressCallback callback, boolean showDialog) {
        if (!this.restoreRunning) {
            this.restoreRunning = true;
            ProgressDialogHelper progress = new ProgressDialogHelper(this.activity);
            if (progress.activity != null && !progress.dismissed) {
                progress.cancelable = false;
                progress.show();
            }

            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new RestorePreviewTask(this, showDialog)).continueWith(new RestoreDoneCallback(this, progress, callback, 8), TaskResult.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * From Android O the picker opens at Documents/DocsScannerBackups when that folder exists, and
     * at Documents otherwise.
     */
    public final void openFolderPicker(Activity context, BackupDialogListener pendingAction) {
        Intent picker = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.io.File documents = Environment.getExternalStoragePublicDirectory("Documents");
            String documentsUri = "primary:" + "Documents";
            java.io.File backupFolder = new java.io.File(documents, "DocsScannerBackups");
            if (backupFolder.isDirectory()) {
                documentsUri = documentsUri + "/DocsScannerBackups";
            }

            picker.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", documentsUri));
        }

        picker.putExtra("android.content.extra.SHOW_ADVANCED", true);
        picker.putExtra("android.content.extra.FANCY", true);
        // Read, write and persistable grant, which onFolderPicked later checks.
        picker.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        try {
            context.startActivityForResult(picker, 101010);
            // pendingAction is replaced only after the picker actually launched, so a failed
            // launch leaves the previous one in place.
            this.pendingAction = pendingAction;
        } catch (ActivityNotFoundException | SecurityException e) {
            reportSyncError(e);
        }

    }

    /**
     * Restores from a manifest backup, or from a backup without a manifest (a .CvDocScanner
     * database beside media files), and returns applyRestore's folder count. Staged files and the
     * staged database live in a fresh temporary directory that is always removed at the end.
     */
    public final int restoreFromBackup(DocumentFile folder, ProgressCallback callback) throws DSException, IOException {
        ModuleAppConfig app = ModuleAppConfig.instance;
        LocalBackupStore store = new LocalBackupStore(app, folder);
        LocalBackupStore.Manifest manifest = store.readLatestManifest();
        // A unique temporary file name is reserved and then replaced by a directory with that
        // name.
        java.io.File tempRoot = java.io.File.createTempFile("local-restore-", ".tmp", app.getCacheDir());
        if (!tempRoot.delete() || !tempRoot.mkdir()) {
            AppLog.throwIOException("Cannot prepare backup restore");
            return 0;
        }

        try {
            java.io.File tempDatabaseFile = new java.io.File(tempRoot, "restore.sqlite");
            HashMap entriesByName = new HashMap();
            HashMap filesByName = new HashMap();
            if (manifest != null) {
                store.restoreEntry(manifest.database, tempDatabaseFile);

                for (LocalBackupStore.Entry item : manifest.media) {
                    // Manifest media names must be unique, because later lookups go by name.
                    if (entriesByName.put(item.name, item) != null) {
                        throw new IOException("Duplicate backup entry");
                    }
                }
            } else {
                // Without a manifest the database is stored as ".CvDocScanner" beside the media files
                DocumentFile oldDatabase = folder.findFile(".CvDocScanner");
                if (oldDatabase == null) {
                    throw new DSException(ModuleAppConfig.instance.getString(R.string.no_data_found_in_backup_folder), false);
                }

                this.downloadBackupFile(oldDatabase, tempDatabaseFile);

                // Files are keyed by their suffix-free name, and the exact name wins over a copy.
                // Listing "42 (1).pdf" then "42.pdf" keeps "42.pdf". Listing "42.pdf" then "42
                // (1).pdf" skips the copy.
                for (DocumentFile backupFile : folder.listFiles()) {
                    String name = backupFile.getName();
                    ParsedBackupName parsedName = backupFile.isFile() && backupFile.length() > 0L && name != null ? parseBackupName(name) : null;
                    if (parsedName != null) {
                        if (filesByName.get((String) parsedName.fileName) != null && !name.equals((String) parsedName.fileName)) {
                            continue;
                        }

                        filesByName.put((String) parsedName.fileName, backupFile);
                    }
                }
            }

            // The staged database is verified before it is opened or any file is staged.
            ServiceLocator.verifyCloudDatabase(tempDatabaseFile);
            CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
            HashSet<Long> folderIds = handler.getIdSet("folder", "folder_id");
            HashMap pendingRestores = new HashMap();
            // With a manifest the names are the manifest entries; otherwise they are the
            // suffix-free names collected above.
            Set<String> namesToProcess = manifest == null ? filesByName.keySet() : entriesByName.keySet();
            callback.setTotal(namesToProcess.size());

            // Flag 1 opens the staged database read-only; rows are only read from it.
            try (SQLiteDatabase source = SQLiteDatabase.openDatabase(tempDatabaseFile.getPath(), (SQLiteDatabase.CursorFactory)null, 1)) {
                HashSet<Long> sourceFolderIds = new HashSet<>();
                try (Cursor folderCursor = source.query("folder", new String[]{"folder_id"}, (String)null, (String[])null, (String)null, (String)null, (String)null)) {
                    while(folderCursor.moveToNext()) {
                        sourceFolderIds.add(folderCursor.getLong(0));
                    }
                }

                HashMap<Long, Long> sourcePages = new HashMap<>();
                try (Cursor pageCursor = source.query("image_items", new String[]{"image_id", "folder_id"}, (String)null, (String[])null, (String)null, (String)null, (String)null)) {
                    while(pageCursor.moveToNext()) {
                        sourcePages.put(pageCursor.getLong(0), pageCursor.getLong(1));
                    }
                }

                for (String name : namesToProcess) {
                    ParsedBackupName backupName = parseBackupName(name);
                    // A name is used only when its folder exists in the backup database and, for a
                    // page, the backup's image_items row puts that page in the same folder. For
                    // example, "42_7.jpg" needs page 7 to belong to folder 42.
                    if (backupName != null && sourceFolderIds.contains(backupName.folderId) && (backupName.pageId < 0L || Long.valueOf(backupName.folderId).equals(sourcePages.get(backupName.pageId)))) {
                        // Folders that already exist locally are skipped
                        if (folderIds.contains(backupName.folderId)) {
                            continue;
                        }

                        // Each payload is staged under its own unique name, so nothing in the live
                        // directories is touched before applyRestore.
                        java.io.File temporaryFile = java.io.File.createTempFile("payload-", ".part", tempRoot);
                        if (manifest == null) {
                            this.downloadBackupFile((DocumentFile)filesByName.get(name), temporaryFile);
                        } else {
                            store.restoreEntry((LocalBackupStore.Entry)entriesByName.get(name), temporaryFile);
                        }

                        java.io.File targetDirectory;
                        // Folder-level files go to the documents directory and page images to the
                        // scanned-images directory, under their suffix-free names.
                        if (backupName.pageId < 0L) {
                            targetDirectory = ScannerDirectories.getDocumentsDir(app);
                        } else {
                            targetDirectory = ScannerDirectories.getScannedImagesDir(app);
                        }

                        java.io.File targetFile = CommonUtils.resolveCloudFile(targetDirectory, (String) backupName.fileName);
                        List<PendingRestoreFile> existing = (List)pendingRestores.computeIfAbsent(backupName.folderId, new SortKeyExtractor(5));
                        existing.add(new PendingRestoreFile(backupName, temporaryFile, targetFile));
                        callback.onProgress();
                    } else if (manifest != null) {
                        throw new IOException("Backup payload does not match its database");
                    }
                }

                return applyRestore(source, handler, pendingRestores);
            }
        } finally {
            // The temporary directory is flat, so deleting its files and then the directory
            // removes every staged payload and the database, on success or failure.
            java.io.File[] tempFiles = tempRoot.listFiles();
            if (tempFiles != null) {
                for (java.io.File temporary : tempFiles) {
                    temporary.delete();
                }
            }

            tempRoot.delete();
        }
    }

    /**
     * Unlike getBackupFolder, this never creates the backup subfolder. It fails with "no data"
     * when the subfolder is missing, and with the permission message when nothing is saved or the
     * folder is unreadable.
     */
    public final DocumentFile getSelectedFolder() throws DSException {
        String selected = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
        if (TextUtils.isEmpty(selected)) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.backup_folder_permission_missing), false);
        } else {
            DocumentFile folder = resolveBackupFolder(DocumentFile.fromTreeUri(this.activity, Uri.parse(selected)), false);
            if (folder == null) {
                throw new DSException(ModuleAppConfig.instance.getString(R.string.no_data_found_in_backup_folder), false);
            } else if (!folder.canRead()) {
                throw new DSException(ModuleAppConfig.instance.getString(R.string.backup_folder_permission_missing), false);
            } else {
                return folder;
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; only the positive button runs the
     * callback, and Cancel just closes it.
     */
    public final void showConfirmDialog(String message, MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.activity);
        dialog.content(message);
        dialog.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
        dialog.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
        dialog.cancelable(false);
        dialog.onPositive(callback);
        dialog.show();
    }
}
