/*
 * Handles the two switches of a share-format row, where position picks the switch: 0 is the PDF
 * password switch and any other value the combine-pages switch. Both paths update the shared
 * SaveOptions and call notifyChanged. Turning the password on defers the value to a dialog whose
 * OK callback stores it, while Cancel turns the switch back off.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.Locale;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final SaveOptions settings;
    public final ShareFormatViewHolder owner;
    public final int position;

    public CheckChangeListener(ShareFormatViewHolder owner, SaveOptions data, int position) {
        this.position = position;
        this.owner = owner;
        settings = data;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean check) {

        int position = this.position;
        SaveOptions data = this.settings;
        ShareFormatViewHolder owner = this.owner;
        switch (position) {
            case 0:
                // Checking opens the password dialog; unchecking clears the stored password at
                // once.
                if (check) {
                    showPasswordDialog(owner, data);
                } else {
                    data.password = null;
                }
                data.notifyChanged();
                return;

            default:
                // Combining pages needs a paid plan; without one the value is left unchanged, the
                // premium dialog is shown when the adapter's context is an Activity, and a fresh
                // check on the long-image switch is undone.
                if (SubscriptionStatus.hasPaidFeatures()) {
                    data.combinePages = check;
                } else {
                    if (owner.adapter.context instanceof android.app.Activity) {
                        com.cv.bellafen.common.helper.DialogHelper.showPremiumDialog((android.app.Activity) owner.adapter.context, null);
                    }
                    if (check) {
                        owner.longImageSwitch.setChecked(false);
                    }
                }
                data.notifyChanged();
                return;
        }
    }

    /**
     * The PDF password of the share/save options: password and its
     * confirmation (SettingsDialogHandler's password check stores a remembered one under
     * PDF_PASSWORD/USER_PASSWORD and hands the accepted password back); the accepted password is the
     * options' password. Cancel turns the switch back off.
     */
    public static void showPasswordDialog(ShareFormatViewHolder owner, SaveOptions data) {
        android.content.Context context = owner.adapter.context;
        android.view.View view = android.view.LayoutInflater.from(context).inflate(com.cv.docscanner.R.layout.pdf_password_dialog, null);
        com.google.android.material.textfield.TextInputEditText password = view.findViewById(com.cv.docscanner.R.id.pdf_password_input);
        com.google.android.material.textfield.TextInputEditText confirmation = view.findViewById(com.cv.docscanner.R.id.pdf_password_confirm_input);
        android.widget.CheckBox remember = view.findViewById(com.cv.docscanner.R.id.pdf_password_remember);
        PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
        // A remembered password is filled into both fields and the remember box starts checked.
        if (preferences.prefs.getBoolean("PDF_PASSWORD", false)) {
            password.setText(preferences.prefs.getString("USER_PASSWORD", ""));
            confirmation.setText(preferences.prefs.getString("USER_CONFIRM_PASSWORD", ""));
            remember.setChecked(true);
        }
        // autoDismiss(false) keeps the dialog open after a button press, so closing is left to the
        // handlers, and cancelable(false) blocks back-press and outside taps, so the dialog can
        // only be left through OK or Cancel.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(context)
                .title(com.cv.docscanner.R.string.add_password)
                .customView(view, true)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText(com.cv.docscanner.R.string.ok)
                .onPositive(new SettingsDialogHandler(password, confirmation, view.findViewById(com.cv.docscanner.R.id.pdf_password_error), remember,
                        (ResultCallback) accepted -> {
                            // The accepted password becomes the options' password and listeners
                            // are told of the change.
                            data.password = (String) accepted;
                            data.notifyChanged();
                        }, 0))
                .negativeText(com.cv.docscanner.R.string.cancel)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    owner.passwordSwitch.setChecked(false);
                })
                .show();
    }
}
