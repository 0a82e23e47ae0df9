package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.cv.bellafen.cloudsystem.AutoUploadSetting;
import com.cv.bellafen.cloudsystem.CloudSyncDialogs;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * The cloud sync settings screen's callbacks, all bound to its fragment. The variant says which:
 * 0 and 7 are the user row's holders (CloudClickListener reads the fragment: 0 "enable sync",
 * 7 "pick image"), 1 opens the upload history, 2 is the POST_NOTIFICATIONS permission result,
 * 3/4/5/9 are account-picker callbacks (MultiCallback's account click switches on the variant:
 * 3 and 4 only refresh, 5 and others also reset the local sync state), 6 opens the app's
 * notification settings, 8 is the auto-sync switch, 10 picks the default account, 11 removes an
 * account, 12 starts (or stops) a sync, 13 opens the auto-upload settings. The auto-sync, account
 * and sync-now bodies follow the older rewrite of this screen (bellafen/cloudsystem/CloudSyncSetting).
 */
public final class CloudSettingCallback implements ActivityResultCallback<Boolean>,
        Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final CloudSyncSetting.SyncSettingsFragment fragment;
    public final int variant;

    public CloudSettingCallback(CloudSyncSetting.SyncSettingsFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    /** Variant 2: the notification permission answer only changes what the status rows show. */
    @Override
    public void onActivityResult(Boolean granted) {
        fragment.refreshState();
    }

    /**
     * Variant 8. Turning sync on needs a default account: without one the account picker opens and
     * the switch stays off until an account is chosen. Turning it off stores auto_sync=false.
     * The switch is not persistent, so refreshState sets its checked state either way.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (Boolean.TRUE.equals(newValue) || "true".equals(String.valueOf(newValue))) {
            fragment.refreshState();
            if (!fragment.hasDefaultAccount) {
                CloudSyncDialogs.showAccountSelectionDialog(fragment.getActivity(), new CloudSettingCallback(fragment, 3));
            } else {
                fragment.onSyncSettingChanged();
            }
            return false;
        }
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("auto_sync", false);
        fragment.refreshState();
        EventBus.getDefault().post(new UtilBusEvent.RefreshDrawerHeader());
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return true;
        }
        switch (variant) {
            case 1:
                activity.startActivity(new Intent(activity, ManualUploadHistoryActivity.class));
                return true;
            case 6: {
                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            android.net.Uri.fromParts("package", activity.getPackageName(), null));
                }
                activity.startActivity(intent);
                return true;
            }
            case 10:
                // A new default account resets the local sync state (MultiCallback variant 5).
                CloudSyncDialogs.showAccountSelectionDialog(activity, new CloudSettingCallback(fragment, 5));
                return true;
            case 11:
                if (CVDatabaseHandler.getInstance().getCloudConnections().size() == 0) {
                    Toast.makeText(activity, R.string.no_account_available, Toast.LENGTH_SHORT).show();
                } else {
                    CloudSyncDialogs.showAccountRemoverDialog(fragment);
                }
                return true;
            case 12: {
                // While a sync runs (syncingMessage set) the button reads "cancel sync".
                CloudSyncWorker worker = CloudSyncWorker.activeWorker;
                if (fragment.syncingMessage != null && worker != null) {
                    SyncScheduler.cancelUserSync(worker.getId().toString());
                } else {
                    SyncScheduler.runManualSync(activity, true);
                }
                fragment.refreshState();
                return true;
            }
            case 13:
                activity.startActivity(new Intent(activity, AutoUploadSetting.class));
                return true;
            default:
                return false;
        }
    }
}
