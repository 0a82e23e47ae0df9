/*
 * Handles clicks on settings rows. Each instance is bound to one settingId and dispatches on it to
 * start a screen, show a dialog or run an action through the settings fragment. Most intents use
 * the app instance as their context, while the OCR, PDF and theme preview screens use the
 * fragment's activity. Every branch returns false.
 */
package unnamed;

import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.CustomThemeActivity;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.activity.NewDocumentNameSettings;
import com.cv.docscanner.activity.OCRSetting;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.activity.ThemePreviewActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.protection.activity.ProtectionManagerActivity;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Fixed at construction; negative ids also reach the default branch and open the custom theme
     * screen.
     */
    public final int settingId;
    public final SettingsNativeActivity.SettingsFragment fragment;

    public SettingsPreferenceClickListener(SettingsNativeActivity.SettingsFragment settingsFragment, int settingId) {
        this.settingId = settingId;
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Id 1 opens the protection screen (it falls through past the switch); id 0 (the app
        // version row) asks for the internal settings' password; ids above 12 open the custom
        // theme screen.
        switch (this.settingId) {
            default: {
                this.fragment.startActivity(new Intent(ModuleAppConfig.instance, CustomThemeActivity.class));
                return false;
            }
            case 0: {
                this.fragment.showPasswordDialog(this.fragment.getActivity());
                return false;
            }
            case 12: {
                this.fragment.startActivity(new Intent(ModuleAppConfig.instance, LocalBackupSettings.class));
                return false;
            }
            case 11: {
                this.fragment.startActivity(new Intent(ModuleAppConfig.instance, ImportExportSettings.class));
                return false;
            }
            case 10: {
                this.fragment.startActivity(new Intent(ModuleAppConfig.instance, CloudSyncSetting.class));
                return false;
            }
            case 9: {
                this.fragment.startActivity(new Intent(ModuleAppConfig.instance, NewDocumentNameSettings.class));
                return false;
            }
            case 8: {
                SendToMeHelper.showAddressDialog(this.fragment.getActivity(), null);
                return false;
            }
            case 7: {
                // Any failure to start the preview, including a null activity, is logged so it
                // does not crash the settings screen.
                try {
                    Intent intent = new Intent(this.fragment.getActivity(), ThemePreviewActivity.class);
                    intent.putExtra("for_date_time_preview", true);
                    this.fragment.getActivity().startActivity(intent);
                }
                catch (Exception exception) {
                    ErrorLogger.log(exception);
                }
                return false;
            }
            case 6: {
                // Prefills the stored recent-items count, or 50 when none was stored.
                int recentCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("RECENT_NUMBER", 50);
                View view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.inflate_recent_document_layout, null);
                EditText editText = (EditText) view.findViewById(R.id.edittext);
                editText.setText(String.valueOf(recentCount));
                // The plain number class, so the keyboard offers digits only.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputValidator inputValidator = new InputValidator();
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this.fragment.getActivity());
                dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.set_number_of_recent_items));
                dialogBuilder.customView(view, false);
                // The dialog cannot be cancelled by back, by an outside touch or by auto-dismiss,
                // so closing is left to the button callbacks; the Cancel button hides the keyboard
                // before dismissing.
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.autoDismiss(false);
                dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
                dialogBuilder.onPositive(new DialogCallback(editText, preference, inputValidator, 20));
                dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
                dialogBuilder.onNegative((dialog, which) -> { inputValidator.hideKeyboard(editText); dialog.dismiss(); });
                dialogBuilder.show();
                // Raised after show so that the number field is ready for typing.
                inputValidator.showKeyboard(editText);
                return false;
            }
            case 5: {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), OCRSetting.class));
                return false;
            }
            case 4: {
                FragmentActivity activity = this.fragment.getActivity();
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.information));
                dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.are_you_sure_want_to_reset_all_setting));
                dialogBuilder.cancelable(true);
                dialogBuilder.canceledOnTouchOutside(true);
                dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
                // The reset listener is wired only to OK; this dialog can also be closed by back
                // or an outside touch.
                dialogBuilder.onPositive(new SettingsResetListener(activity, 1));
                dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.close));
                dialogBuilder.onNegative(new DismissListener(20));
                dialogBuilder.show();
                return false;
            }
            case 3: {
                FragmentActivity activity = this.fragment.getActivity();
                FileUtils.showMessage(activity, null, ModuleAppConfig.instance.getString(R.string.document_storage_location_desc));
                return false;
            }
            case 2: {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), PDFSettingActivity.class));
                return false;
            }
            case 1:
        }
        // Reached only by id 1, because every other case returns first.
        this.fragment.startActivity(new Intent(ModuleAppConfig.instance, ProtectionManagerActivity.class));
        return false;
    }
}
