/*
 * Builds the restore preview message for the selected backup folder. The latest manifest, when one
 * can be read, supplies the document count; otherwise the folder is read as a legacy backup and
 * documents are counted from its file names. A folder with neither raises a DSException.
 */
package com.cv.bellafen.cloudsystem.sync;

import androidx.documentfile.provider.DocumentFile;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.exceptions.DSException;

import java.util.HashSet;
import java.util.concurrent.Callable;

public final class RestorePreviewTask implements Callable {
   public final LocalBackupManager backupService;
   public final boolean ignoreMissing;

   public RestorePreviewTask(LocalBackupManager backupService, boolean ignoreMissing) {
      this.backupService = backupService;
      this.ignoreMissing = ignoreMissing;
   }

   @Override
   public final Object call() throws DSException, java.io.IOException {
      LocalBackupManager manager = this.backupService;
      BaseActivity activity = manager.activity;

      DocumentFile folder;
      try {
         // When the folder cannot be resolved, ignoreMissing turns the failure into a null result
         // instead of rethrowing it.
         folder = manager.getSelectedFolder();
      } catch (Exception e) {
         if (!this.ignoreMissing) {
            throw e;
         }

         return null;
      }

      LocalBackupStore.Manifest manifest = new LocalBackupStore(activity, folder).readLatestManifest();
      if (manifest != null) {
         return activity.getString(R.string.local_backup_restore_preview, manifest.documents);
      }

      DocumentFile legacyMarker = folder.findFile(".CvDocScanner");
      // A folder without a manifest counts as a legacy backup only when its .CvDocScanner marker
      // exists and is non-empty.
      if (legacyMarker == null || legacyMarker.length() <= 0L) {
         throw new DSException(ModuleAppConfig.instance.getString(R.string.no_data_found_in_backup_folder), false);
      }

      // Legacy backups are counted by distinct documents among their media files
      HashSet<Object> documentKeys = new HashSet<>();
      for (DocumentFile child : folder.listFiles()) {
         String name = child.getName();
         LocalBackupManager.ParsedBackupName parsed;
         // Only non-empty named files whose names parse as backup names count, e.g. three files
         // sharing one folder id add a single document.
         if (child.isFile() && child.length() > 0L && name != null) {
            parsed = LocalBackupManager.parseBackupName(name);
         } else {
            parsed = null;
         }

         if (parsed != null) {
            documentKeys.add(parsed.folderId);
         }
      }

      return activity.getString(R.string.local_backup_restore_legacy_preview, documentKeys.size());
   }
}
