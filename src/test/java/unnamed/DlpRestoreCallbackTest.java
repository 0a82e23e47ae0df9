/*
 * Runs the kind-0 restore callback on a task already completed with the count 3. It checks four
 * side effects: the count lands on the progress callback, the marker file appears in the no-backup
 * directory, the shared backupRunning flag is cleared, and onComplete receives null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

/** The end of a local-backup restore (RestoreDoneCallback hands the restore's result to DlpRestoreCallback kind 0). */
@RunWith(HostTestRunner.class)
public class DlpRestoreCallbackTest {

    @Test
    public void finishedRestoreMarksTheBackupOwnedAndReportsTheCount() {
        File marker = new File(ModuleAppConfig.instance.getNoBackupFilesDir(), "on-device-backup-owned");
        // Deleting the marker first means the later isFile check can only pass if the callback
        // created it.
        marker.delete();
        LocalBackupManager.backupRunning.set(true);
        // The slot starts non-null, so the null assertion proves that onComplete ran and passed
        // null.
        final Exception[] reported = {new Exception("not reported")};
        ProgressCallback callback = new ProgressCallback(new LocalBackupManager(null), null) {
            @Override
            public void onComplete(Exception error) {
                reported[0] = error;
            }
        };
        TaskResult<Object> restore = new TaskResult<>();
        restore.trySetResult(3);

        new DlpRestoreCallback(callback, 0).map(restore);

        assertEquals(3, callback.restoredCount);
        assertTrue(marker.isFile());
        assertFalse(LocalBackupManager.backupRunning.get());
        assertNull(reported[0]);
    }
}
