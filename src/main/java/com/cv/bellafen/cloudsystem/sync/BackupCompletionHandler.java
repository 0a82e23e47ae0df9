/*
 * Finishes a local backup run once its task result arrives. When the task produced a manifest, it
 * writes the ownership marker file. It then saves the manifest's time, limit flag, document count
 * and byte size to preferences, and copies the counts onto the progress listener. Any error is
 * reported and passed to the listener, and one more backup starts if a restart was requested
 * meanwhile.
 */
package com.cv.bellafen.cloudsystem.sync;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.io.IOException;

import unnamed.DefaultBackupCallback;
import unnamed.ProgressCallback;
import unnamed.TaskResult;
import unnamed.ValueMapper;

public final class BackupCompletionHandler implements ValueMapper {
   public final LocalBackupManager backupService;
   public final ProgressCallback progressListener;

   public BackupCompletionHandler(LocalBackupManager backupService, ProgressCallback progressListener) {
      this.backupService = backupService;
      this.progressListener = progressListener;
   }

   @Override
   public final Object map(TaskResult task) {
      // Reset before anything else, so the running flag is cleared even when the task failed and
      // returned no manifest.
      LocalBackupManager.backupRunning.set(false);
      LocalBackupStore.Manifest manifest = (LocalBackupStore.Manifest) task.getResult();
      ProgressCallback listener = this.progressListener;
      if (manifest != null) {
         try {
            // marks the backup as created by this device
            new File(ModuleAppConfig.instance.getNoBackupFilesDir(), "on-device-backup-owned").createNewFile();
         } catch (IOException | RuntimeException e) {
            LocalBackupManager.reportSyncError(e);
         }

         ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_LAST_BACKUP_TIME", manifest.time);
         ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DLP_AUTO_BACKUP_LIMIT_REACHED_KEY", manifest.limitReached);
         ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_VERIFIED_DOCUMENTS", manifest.documents);
         ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_VERIFIED_BYTES", manifest.size());
         listener.backedUpCount = manifest.documents;
         listener.excludedCount = manifest.excluded;
      }

      LocalBackupManager.reportSyncError(task.getError());
      listener.onComplete(task.getError());
      // getAndSet consumes the request, so a single request starts at most one follow-up run.
      if (LocalBackupManager.restartRequested.getAndSet(false)) {
         DefaultBackupCallback callback = new DefaultBackupCallback(1);
         this.backupService.runBackup(false, callback);
      }

      return null;
   }
}
