/*
 * Runs one local backup and returns the written manifest, or null when no backup was made.
 * Automatic runs first prune items deleted in the app from a backup this device owns, then stop if
 * backups are set to Disabled. Every run that goes on checks a remote switch and an existing
 * backup, snapshots the database into a temp file, and gathers each undeleted document's files
 * from that snapshot. It then picks documents newest first within a size limit. The snapshot and
 * the picked files are written through LocalBackupStore with a manifest, and the temp copy plus
 * any files still listed as new are removed at the end.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import androidx.documentfile.provider.DocumentFile;

import com.cv.docscanner.R;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.BackupMediaFile;
import unnamed.DatabaseCopier;
import unnamed.DeleteRecord;
import unnamed.DeletedItemFilter;
import unnamed.DocumentBackupItem;
import unnamed.ErrorLogger;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.ModificationDateExtractor;
import unnamed.PreferenceStore;
import unnamed.ProgressCallback;
import unnamed.ScanUtils;

public final class LocalBackupCallable implements Callable {
   public final LocalBackupManager backupService;
   public final boolean userInitiated;
   public final ProgressCallback progressListener;

   public LocalBackupCallable(LocalBackupManager backupService, boolean userInitiated, ProgressCallback progressListener) {
      this.backupService = backupService;
      this.userInitiated = userInitiated;
      this.progressListener = progressListener;
   }

   @Override
   public final Object call() throws DSException, IOException, NoSuchAlgorithmException {
      LocalBackupManager manager = this.backupService;
      boolean userInitiated = this.userInitiated;
      ProgressCallback listener = this.progressListener;

      if (!userInitiated) {
         PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
         // Remove items deleted in the app from the backup this device owns
         pruneDeleted: {
            // Pruning only touches a backup whose ownership marker exists in the no-backup
            // directory; without the marker the whole step is skipped.
            if (new File(ModuleAppConfig.instance.getNoBackupFilesDir(), "on-device-backup-owned").isFile()) {
               DocumentFile backupFolder;
               // A stored folder path selects the user's folder; otherwise the default
               // Documents/DocsScannerBackups directory is used, and pruning is skipped when that
               // directory does not exist.
               if (!TextUtils.isEmpty(preferences.prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", ""))) {
                  backupFolder = manager.getSelectedFolder();
               } else {
                  File defaultFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DocsScannerBackups");
                  if (!defaultFolder.isDirectory()) {
                     break pruneDeleted;
                  }

                  backupFolder = DocumentFile.fromFile(defaultFolder);
               }

               CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
               HashSet<Long> activeFolderIds = new HashSet<>();
               HashSet<Long> activeFileIds = new HashSet<>();
               HashSet<String> deletedFolderIds = new HashSet<>();
               HashSet<String> deletedFileIds = new HashSet<>();
               // Ids are gathered under the handler lock: folders and images are split by their
               // deleted flag, and pending delete records add more deleted ids, kept as strings
               // because the records carry them as text.
               synchronized (handler) {
                  try (Cursor cursor = handler.getDatabase().query("folder", new String[]{"folder_id", "deleted"}, null, null, null, null, null)) {
                     while (cursor.moveToNext()) {
                        if (cursor.getInt(1) == 0) {
                           activeFolderIds.add(cursor.getLong(0));
                        } else {
                           deletedFolderIds.add(cursor.getString(0));
                        }
                     }
                  }

                  for (FileDataModel file : handler.getAllImages()) {
                     if (file.deleted == 0) {
                        activeFileIds.add(file.id);
                     } else {
                        deletedFileIds.add(String.valueOf(file.id));
                     }
                  }

                  ArrayList<DeleteRecord> deleteRecords;
                  synchronized (handler) {
                     deleteRecords = ScanUtils.getPendingDeletes(handler.getDatabase(), null);
                  }

                  for (DeleteRecord record : deleteRecords) {
                     if ("folder".equals(record.tableName)) {
                        deletedFolderIds.add(record.idColumnValue);
                     } else if ("image_items".equals(record.tableName)) {
                        deletedFileIds.add(record.idColumnValue);
                     }
                  }
               }

               LocalBackupStore store = new LocalBackupStore(manager.activity, backupFolder);
               DeletedItemFilter deletedItemFilter = new DeletedItemFilter(activeFolderIds, deletedFolderIds, activeFileIds, deletedFileIds);
               LocalBackupStore.Manifest manifest = store.readLatestManifest();
               // Without a manifest the backup is legacy: each entry file whose name the filter
               // marks deleted is removed, and one failed delete ends the whole run with null,
               // skipping the backup too.
               if (manifest == null) {
                  for (Map.Entry<String, DocumentFile> entry : store.filesByName.entrySet()) {
                     if (LocalBackupStore.isBackupEntryName(entry.getKey()) && deletedItemFilter.test(entry.getKey()) && !entry.getValue().delete()) {
                        AppLog.log("Cannot remove deleted file from legacy backup");
                        return null;
                     }
                  }

                  manifest = null;
               } else if (manifest.media.removeIf(new DeletedEntryPredicate(deletedItemFilter))) {
                  // After removal the document count becomes the number of distinct folder ids
                  // among the remaining entry names; names that do not parse are not counted.
                  HashSet<Object> documentKeys = new HashSet<>();

                  for (LocalBackupStore.Entry mediaEntry : manifest.media) {
                     LocalBackupManager.ParsedBackupName parsed = LocalBackupManager.parseBackupName(mediaEntry.name);
                     if (parsed != null) {
                        documentKeys.add(parsed.folderId);
                     }
                  }

                  manifest.documents = documentKeys.size();
                  // Max keeps the new time at least one millisecond after the old one, e.g. an old
                  // time of 5000 with the clock reading 4000 gives 5001.
                  manifest.time = Math.max(System.currentTimeMillis(), manifest.time + 1L);
                  // Saved with no size cap, since entries were only removed.
                  store.writeManifest(manifest, Long.MAX_VALUE);
               } else {
                  manifest = null;
               }

               // Only a rewritten manifest updates the verified counts; the legacy and
               // nothing-removed cases leave the stored counts as they were.
               if (manifest != null) {
                  preferences.putLong("DLP_VERIFIED_DOCUMENTS", manifest.documents);
                  preferences.putLong("DLP_VERIFIED_BYTES", manifest.size());
               }
            }
         }

         // An automatic run stops here when backups are set to Disabled; the pruning above has
         // still run.
         if (TextUtils.equals(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DLP_BACKUP_TYPE", ""), "Disabled")) {
            return null;
         }
      }

      boolean backupEnabled;
      try {
         // The remote switch is read from the JSON in DSA_CONFIG_ANDROID; an empty config, a
         // missing key or any parse error counts as enabled.
         if (!TextUtils.isEmpty("DLP_BACKUP_ENABLED")) {
            String config = RemoteConfigAccess.getConfigValue("DSA_CONFIG_ANDROID");
            if (!TextUtils.isEmpty(config)) {
               JSONObject object = new JSONObject(config);
               if (object.has("DLP_BACKUP_ENABLED")) {
                  backupEnabled = object.getBoolean("DLP_BACKUP_ENABLED");
               } else {
                  backupEnabled = true;
               }
            } else {
               backupEnabled = true;
            }
         } else {
            backupEnabled = true;
         }
      } catch (Throwable e) {
         ErrorLogger.log(e);
         backupEnabled = true;
      }

      // When backups are off or the manager reports an existing backup, a user-initiated run fails
      // with a message and an automatic one falls through to return null.
      if (!backupEnabled) {
         if (userInitiated) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.backup_is_disabled_in_settings), false);
         }
      } else if (manager.hasExistingBackup()) {
         if (userInitiated) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.backup_failed_existing_backup_error), false);
         }
      } else {
         ModuleAppConfig app = ModuleAppConfig.instance;
         CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
         // Created before the try so the finally block deletes it on every path, including the
         // early returns below.
         File databaseCopy = File.createTempFile("local-backup-", ".sqlite", app.getCacheDir());
         LocalBackupStore store = null;
         try {
            HashMap<Long, DocumentBackupItem> documents = new HashMap<>();
            synchronized (handler) {
               // countRows counts every folder row, deleted ones included, so the threshold is
               // checked again later on documents that have usable files.
               int folderCount = handler.countRows("SELECT * FROM folder");
               // An automatic first backup waits until there are a few documents
               if (!userInitiated && (folderCount == 0
                     || folderCount < 4 && app.getPreferenceHelper().prefs.getLong("DLP_LAST_BACKUP_TIME", 0L) == 0L)) {
                  return null;
               }

               // Reached with zero folders only by user-initiated runs, since automatic ones
               // returned above.
               if (folderCount == 0) {
                  throw new DSException(ModuleAppConfig.instance.getString(R.string.local_backup_no_complete_documents), false);
               }

               synchronized (handler) {
                  // The copy is taken under the lock so the snapshot, and the document list read
                  // from it, match what gets backed up.
                  DatabaseCopier.copyTo(handler.getDatabase(), databaseCopy);
               }

               try (SQLiteDatabase database = SQLiteDatabase.openDatabase(databaseCopy.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                  // Documents come from the snapshot: only folders whose deleted flag is 0 or
                  // null, each keyed by folder id with its modification date for sorting.
                  try (Cursor cursor = database.rawQuery("SELECT folder_id,new_modification_date FROM folder WHERE COALESCE(deleted,0)=0", null)) {
                     while (cursor.moveToNext()) {
                        documents.put(cursor.getLong(0), new DocumentBackupItem(cursor.getLong(1)));
                     }
                  }
               }

               // Files are attached only to documents present in the snapshot; images flagged
               // deleted are skipped.
               for (FolderListItem folder : handler.getFileDocuments()) {
                  DocumentBackupItem document = documents.get(folder.documentId);
                  if (document != null) {
                     document.files.add(new BackupMediaFile(folder.buildFile(app, null)));
                  }
               }

               for (FileDataModel file : handler.getAllImages()) {
                  DocumentBackupItem document = documents.get(file.folderId);
                  if (document != null && file.deleted == 0) {
                     document.files.add(new BackupMediaFile(file.getFile()));
                  }
               }
            }

            LocalBackupStore.Manifest manifest = new LocalBackupStore.Manifest();
            manifest.time = System.currentTimeMillis();
            long sizeLimit;
            // DLP_BACKUP_TYPE of Enabled lifts the cap; any other value limits the backup to
            // 400,000,000 bytes.
            if ("Enabled".equals(app.getPreferenceHelper().prefs.getString("DLP_BACKUP_TYPE", ""))) {
               sizeLimit = Long.MAX_VALUE;
            } else {
               sizeLimit = 400000000L;
            }

            // The budget starts with the snapshot size plus 1024 bytes, e.g. a 2,000,000-byte copy
            // leaves 397,998,976 bytes for documents under the cap.
            long usedBytes = databaseCopy.length() + 1024L;
            ArrayList<DocumentBackupItem> sortedDocuments = new ArrayList<>(documents.values());
            // Newest modification date first, so under the cap the most recent documents are kept.
            sortedDocuments.sort(Comparator.comparingLong(new ModificationDateExtractor()).reversed());
            ArrayList<DocumentBackupItem> selected = new ArrayList<>();
            int completeCount = 0;
            for (DocumentBackupItem document : sortedDocuments) {
               // Estimated space for the document; 0 when one of its files is empty or unrecognised
               long documentSize = 0L;
               for (BackupMediaFile mediaFile : document.files) {
                  File file = mediaFile.file;
                  if (mediaFile.size == 0L || LocalBackupManager.parseBackupName(file.getName()) == null) {
                     documentSize = 0L;
                     break;
                  }

                  // Each file adds six bytes per name character plus its size plus 256, e.g. a
                  // 20-character name on a 1000-byte file adds 120 + 1256 = 1376.
                  documentSize = file.getName().length() * 6L + (mediaFile.size + 256L) + documentSize;
               }

               // completeCount counts documents with a usable estimate whether or not they fit.
               if (documentSize > 0L) {
                  completeCount++;
               }

               // Selection is greedy: a document that does not fit sets limitReached and is
               // skipped, but later smaller documents can still be picked; zero-estimate documents
               // are excluded without setting the flag.
               if (documentSize != 0L && documentSize <= sizeLimit - usedBytes) {
                  selected.add(document);
                  usedBytes += documentSize;
               } else {
                  if (documentSize > sizeLimit - usedBytes && documentSize > 0L) {
                     manifest.limitReached = true;
                  }

                  manifest.excluded++;
               }
            }

            // The first-backup threshold is applied again to documents with usable files, since
            // the earlier folder count included deleted and incomplete ones.
            if (!userInitiated && (selected.isEmpty()
                  || completeCount < 4 && app.getPreferenceHelper().prefs.getLong("DLP_LAST_BACKUP_TIME", 0L) == 0L)) {
               return null;
            }

            if (selected.isEmpty()) {
               throw new DSException(ModuleAppConfig.instance.getString(R.string.local_backup_no_complete_documents), false);
            }

            store = new LocalBackupStore(app, manager.getBackupFolder());
            // A .nomedia file is added once so media scanners skip the backed-up images.
            if (store.folder.findFile(".nomedia") == null) {
               store.createFile(".nomedia", "application/octet-stream");
            }

            // Progress is counted in documents: the total is the selected count, advanced once per
            // finished document.
            listener.setTotal(selected.size());
            // The snapshot is stored first, then each document's files, each checked with
            // checkUnchanged before and after its copy.
            manifest.database = store.backupFile(databaseCopy);
            for (DocumentBackupItem document : selected) {
               for (BackupMediaFile mediaFile : document.files) {
                  mediaFile.checkUnchanged();
                  LocalBackupStore.Entry entry = store.backupFile(mediaFile.file);
                  mediaFile.checkUnchanged();
                  manifest.media.add(entry);
               }

               manifest.documents++;
               listener.onDocumentDone();
            }

            // The manifest is written last, with the same cap that guided selection.
            store.writeManifest(manifest, sizeLimit);
            return manifest;
         } finally {
            // store is set only once writing began; every file still in its newFiles list is
            // deleted, a failed or throwing delete only logs a warning, and the list is then
            // cleared.
            if (store != null) {
               ArrayList<DocumentFile> obsoleteFiles = store.newFiles;
               for (DocumentFile obsolete : obsoleteFiles) {
                  try {
                     if (obsolete.delete()) {
                        continue;
                     }
                  } catch (RuntimeException ignored) {
                     // a failed delete is only logged
                  }

                  Log.w("LocalBackup", "backup_cleanup_pending");
               }

               obsoleteFiles.clear();
            }

            databaseCopy.delete();
         }
      }

      return null;
   }
}
