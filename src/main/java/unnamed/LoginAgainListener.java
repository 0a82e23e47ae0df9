package unnamed;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The OK button of the settings' language picker (kind 23, DialogCallback's language preference):
 * the chosen entry's language code is stored under SELECTED_LANGUAGE_KEY (LanguageHelper applies it
 * to every screen; an empty code means the system language) and the settings screen restarts so it
 * shows in that language. No choice changes nothing.
 */
public final class LoginAgainListener implements MaterialDialog.SingleButtonCallback {
    public final int kind;
    public final Fragment fragment;
    public final String[] languageValues;

    public LoginAgainListener(int kind, Fragment fragment, String[] languageValues) {
        this.kind = kind;
        this.fragment = fragment;
        this.languageValues = languageValues;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        int index = dialog.getSelectedIndex();
        if (languageValues == null || index < 0 || index >= languageValues.length) {
            return;
        }
        ModuleAppConfig.instance.getPreferenceHelper().putString("SELECTED_LANGUAGE_KEY", languageValues[index]);
        if (fragment.getActivity() != null) {
            ExportHelper.restartActivityWithFade(fragment.getActivity());
        }
    }
}
