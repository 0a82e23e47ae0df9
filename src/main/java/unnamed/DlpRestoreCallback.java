/*
 * Maps a finished backup task to its follow-up work, with action choosing the branch. Action 0
 * handles a completed restore, and any other value resets the stored backup state. Both branches
 * first reset LocalBackupManager.backupRunning and act only when the task did not fault. Each ends
 * by passing the task's error to listener.onComplete and returning null.
 */
package unnamed;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.misc.UtilBusEvent;

import java.io.File;
import java.io.IOException;
import org.greenrobot.eventbus.EventBus;

public final class DlpRestoreCallback implements ValueMapper {
   public final int action;
   public final ProgressCallback listener;

   public DlpRestoreCallback(ProgressCallback listener, int action) {
      this.action = action;
      this.listener = listener;
   }

   @Override
   public final Object map(TaskResult task) {
      switch(this.action) {
         case 0:
            // restore finished
            LocalBackupManager.backupRunning.set(false);
            // On success the restored count is stored on the listener and a marker file is created
            // in the no-backup files directory. A sync is scheduled only if at least one item was
            // restored. IO or runtime errors while creating the marker are reported and do not
            // stop the steps after it.
            if (!task.isFaulted()) {
               this.listener.restoredCount = (Integer)task.getResult();
               try {
                  File ownedMarker = new File(ModuleAppConfig.instance.getNoBackupFilesDir(), "on-device-backup-owned");
                  ownedMarker.createNewFile();
               } catch (IOException | RuntimeException e) {
                  LocalBackupManager.reportSyncError(e);
               }

               BillingUtils.logEvent("DLP_RESTORE_DONE");
               if (this.listener.restoredCount > 0) {
                  SyncScheduler.scheduleLocalChangeSync();
               }
            }

            // The main list gets a full refresh even when the restore faulted.
            UtilBusEvent.RefreshMainList event = new UtilBusEvent.RefreshMainList();
            EventBus.getDefault().post(event.fullRefresh());
            this.listener.onComplete(task.getError());
            return null;
         default:
            // clear the stored backup state
            LocalBackupManager.backupRunning.set(false);
            if (!task.isFaulted()) {
               // Zeroes the last backup time and both verified counters, and clears the
               // limit-reached flag.
               ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_LAST_BACKUP_TIME", 0L);
               ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_VERIFIED_DOCUMENTS", 0L);
               ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_VERIFIED_BYTES", 0L);
               ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DLP_AUTO_BACKUP_LIMIT_REACHED_KEY", false);
            }

            this.listener.onComplete(task.getError());
            return null;
      }
   }
}
