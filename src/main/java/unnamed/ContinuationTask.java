/*
 * Finishes kind 12 on the UI thread: once the earlier task's result arrives, the path in
 * pathHolder is stored as the selected cloud account's extraTwo, saved through
 * insertCloudConnection, and the account row is bound again. Each check returns null early, so
 * nothing is saved after a failure.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.cv.bellafen.cloudsystem.CloudUserLayout;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * UI-thread steps by kind. 12: after CallableTask 25, the copied picture becomes the current cloud
 * account's picture and the account row is shown again.
 */
public final class ContinuationTask implements ValueMapper {
    public final AtomicReference<String> pathHolder;
    public final CloudUserLayout userLayout;
    public final Activity activity;
    public final int kind;

    public ContinuationTask(AtomicReference<String> pathHolder, CloudUserLayout userLayout, Activity activity, int kind) {
        this.pathHolder = pathHolder;
        this.userLayout = userLayout;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object map(TaskResult result) {
        // Any other kind, or a missing or finishing activity, stops here before the database is
        // touched.
        if (kind != 12 || activity == null || activity.isFinishing()) {
            return null;
        }
        if (result.isFaulted()) {
            ErrorLogger.log(result.getError());
            return null;
        }
        String path = pathHolder.get();
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            CloudAccount account = CloudSyncWorker.selectAccount();
            account.extraTwo = path;
            CVDatabaseHandler.getInstance().insertCloudConnection(account);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
        // Without a layout, only the database row changes.
        if (userLayout != null) {
            userLayout.bindAccountView();
        }
        return null;
    }
}
