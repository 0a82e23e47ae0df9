/*
 * Handles clicks on the cloud login screen, with action choosing the behaviour: 0 closes the
 * activity, 1 completes a login and any other value asks the activity's cloud provider to start
 * sign-in. For action 1 a login counts as complete only when loginProgress is 100 and the account
 * info has a non-empty suffix and key and a non-null type. A complete login is stored, announced
 * on the default EventBus and followed by emptying the activity's intent and finishing; otherwise
 * the status display is reset and sign-in is retried after a delay.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.cloudsystem.CloudSyncDialogs;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.EventForDefaultCloud;
import com.cv.bellafen.common.misc.UtilBusEvent.EventForNewCloudAdded;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshDrawerHeader;
import org.greenrobot.eventbus.EventBus;

public final class CloudLoginClickListener implements View.OnClickListener {
    public CloudLoginClickListener(CloudLoginActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    public final CloudLoginActivity activity;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                // The status text is made on every click but is cleared only on the success path,
                // just before finishing.
                this.activity.statusText = DocScannerUtils2.createStatusText(this.activity);
                if (this.activity.loginProgress == 100
                        && this.activity.accountInfo != null && !TextUtils.isEmpty(this.activity.accountInfo.suffix) && !TextUtils.isEmpty(this.activity.accountInfo.key) && this.activity.accountInfo.type != null) {
                        CVDatabaseHandler.getInstance().insertCloudConnection(this.activity.accountInfo);
                        // Logins from SAVE_TO_CLOUD_LOGIN add the connection without making it the
                        // default account, turning on auto sync or starting a sync.
                        if (!TextUtils.equals(this.activity.loginSource, "SAVE_TO_CLOUD_LOGIN")) {
                            ModuleAppConfig.instance.getPreferenceHelper().putString("DEFAULT_ACCOUNT", this.activity.accountInfo.buildKey());
                            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("auto_sync", true);
                            CloudSyncDialogs.resetCloudSyncFlags();
                            SyncScheduler.runManualSync(this.activity, false);
                            EventBus.getDefault().post(new UtilBusEvent.EventForDefaultCloud());
                            EventBus.getDefault().post(new UtilBusEvent.RefreshDrawerHeader());
                        }

                        // Posted for every complete login, whichever source started it.
                        EventBus.getDefault().post(new UtilBusEvent.EventForNewCloudAdded());

                        try {

                            // The intent's extras, action, data and flags are emptied and the
                            // intent detached; any exception here is ignored so the activity still
                            // finishes.
                            Intent intent = this.activity.getIntent();
                            intent.replaceExtras(new Bundle());
                            intent.setAction("");
                            intent.setData(null);
                            intent.setFlags(0);
                            this.activity.setIntent(null);
                        } catch (Exception e) {

                        }

                        DocScannerUtils2.clearStatusText(this.activity.statusText);
                        this.activity.finish();
                } else {
                    this.activity.loginProgress = 0;
                    this.activity.showStatusText();
                    this.activity.progressText.setText("");
                    // After 2 s the provider's sign-in is started, as the login button's own
                    // click does (handleClick).
                    final CloudLoginActivity loginActivity = this.activity;
                    (new Handler()).postDelayed(() -> {
                        if (loginActivity.cloudProvider != null && !loginActivity.isFinishing()) {
                            loginActivity.cloudProvider.handleClick();
                        }
                    }, 2000L);
                }
                break;
            default:
                CloudLoginProvider cloudProvider = this.activity.cloudProvider;
                if (cloudProvider != null) {
                    cloudProvider.handleClick();
                }
                break;
        }
    }

    /**
     * Fixed at construction; 0 and 1 have their own branches and every other value falls to the
     * default.
     */
    public final int action;
}
