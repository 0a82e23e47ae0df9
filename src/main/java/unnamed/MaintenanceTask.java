package unnamed;

import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Kind 3: the database repair LocalBackupManager.repairDbIfDue starts in the background. It is
 * skipped while a cloud sync runs; otherwise pages left without a document are moved into a new
 * one, document files whose document row is missing are queued, and the home list is refreshed.
 */
public final class MaintenanceTask implements Runnable {
    public final int kind;

    public MaintenanceTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (CloudSyncWorker.syncActive) {
            return;
        }
        LocalBackupManager.moveBackupFiles();
        LocalBackupManager.queueOrphanFiles(CVDatabaseHandler.getInstance().getIdSet("folder", "folder_id"));
        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
    }
}
