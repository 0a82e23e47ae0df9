/*
 * Shows a single-choice dialog of three local backup modes when the preference is clicked.
 * onPreferenceClick logs the saved mode, preselects it and gives a fresh instance of this class,
 * along with the list of mode keys, to the dialog's choice callback. execute refreshes the
 * preference summary and, unless backups are disabled, applies the backup settings; on API 29 and
 * below it first asks for storage permission.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Click handler of the backup mode preference: shows the mode choice dialog and applies the chosen mode.
 */
public final class BackupModePreference implements Preference.OnPreferenceClickListener, Action {
    public final LocalBackupSettings.LocalBackupPreferenceFragment fragment;
    public final Preference preference;

    public BackupModePreference(LocalBackupSettings.LocalBackupPreferenceFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            // The event name ends with the saved backup type; any failure while logging is
            // swallowed so the dialog still opens.
            BillingUtils.logEvent("DLP_BACKUP_CHANGED_" + ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DLP_BACKUP_TYPE", ""));
        } catch (Exception e) {
            // ignore, no need to crash trying to log.
        }

        Context context = fragment.getActivity();
        // A new instance wrapping the same fragment and preference is what the choice callback
        // receives.
        final BackupModePreference listener = new BackupModePreference(fragment, this.preference);

        // LinkedHashMap keeps insertion order, so the key list and the displayed labels line up by
        // index: Disabled 0, Enabled 1, Limited 2.
        LinkedHashMap<String, String> mDialogItems = new LinkedHashMap<>();

        mDialogItems.put("Disabled", context.getString(R.string.local_backup_mode_off));

        mDialogItems.put("Enabled", context.getString(R.string.local_backup_mode_full));

        mDialogItems.put("Limited", context.getString(R.string.local_backup_mode_limited));

        List<String> backupTypes = new ArrayList<>(mDialogItems.keySet());

        // Currently saved backup type
        String savedQuota = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DLP_BACKUP_TYPE", "Limited");

        int checked = -1;
        if (!TextUtils.isEmpty(savedQuota)) {
            checked = backupTypes.indexOf(savedQuota);
        }

        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
        dialog.title(R.string.select_backup_option);
        dialog.items(mDialogItems.values());
        dialog.itemsCallbackSingleChoice(checked, new ActionHandler2(10, backupTypes, listener));
        dialog.positiveText(R.string.select);
        dialog.show();

        // Returning false leaves the click unmarked as handled.
        return false;
    }

    @Override
    public void execute() {
        LocalBackupSettings.LocalBackupPreferenceFragment.setBackupModeSummary(preference);
        // getActivity can be null once the fragment is detached; in that case only the summary
        // update happens.
        LocalBackupSettings activity = (LocalBackupSettings) fragment.getActivity();
        if (activity != null) {
            String backupTypeUserWant = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DLP_BACKUP_TYPE", "");

            // The summary has already been refreshed; the disabled mode only skips applying the
            // settings.
            if (TextUtils.equals(backupTypeUserWant, "Disabled"))
                return;

            // Q is API 29. On it and earlier versions, storage permission is requested first and
            // applyBackupSettings is passed as the callback.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                activity.getPermissionHelper().requestStoragePermission(activity::applyBackupSettings);
            } else {
                activity.applyBackupSettings();
            }
        }
    }
}
