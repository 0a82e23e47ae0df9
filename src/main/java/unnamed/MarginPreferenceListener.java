/*
 * Opens one of two editing dialogs when a preference row is tapped, fills it from the stored PDF
 * settings, and hands the fields and the preference to a save callback on OK. The margin dialog is
 * a plain AlertDialog whose buttons close it. The page-number dialog is a MaterialDialog with
 * auto-dismiss off, so its own callbacks must close it and hide the keyboard they raised.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The PDF header/footer screen's dialog rows: kind 0 edits the four page margins (saved by
 * DialogClickHandler kind 0), kind 1 edits the page-number text (saved by DialogCallback kind 11).
 * Each dialog starts from the stored values.
 */
public final class MarginPreferenceListener implements Preference.OnPreferenceClickListener {
    public final FragmentActivity activity;
    public final Preference preference;
    /**
     * Only 0 is tested, so every other value takes the page-number branch.
     */
    public final int kind;

    public MarginPreferenceListener(FragmentActivity activity, Preference preference, int kind) {
        this.activity = activity;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        if (kind == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.pdf_margin_dialog, null);
            TextInputEditText left = view.findViewById(R.id.pdf_margin_left);
            TextInputEditText right = view.findViewById(R.id.pdf_margin_right);
            TextInputEditText top = view.findViewById(R.id.pdf_margin_top);
            TextInputEditText bottom = view.findViewById(R.id.pdf_margin_bottom);
            // 24 is the margin the settings reset writes and the summary shows when unset.
            left.setText(String.valueOf(PdfDefaults.getIntPref(24, "PDF_SKEY_mLeft")));
            right.setText(String.valueOf(PdfDefaults.getIntPref(24, "PDF_SKEY_mRight")));
            top.setText(String.valueOf(PdfDefaults.getIntPref(24, "PDF_SKEY_mTop")));
            bottom.setText(String.valueOf(PdfDefaults.getIntPref(24, "PDF_SKEY_mBottom")));
            // OK passes all four fields and the preference to DialogClickHandler. Close has a null
            // listener, so it only dismisses without saving.
            new androidx.appcompat.app.AlertDialog.Builder(activity)
                    .setTitle(preference.getTitle())
                    .setView(view)
                    .setPositiveButton(R.string.ok, new DialogClickHandler(left, right, top, bottom, preference, 0))
                    .setNegativeButton(R.string.close, null)
                    .show();
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.pdf_page_number_title_dialog, null);
            TextInputEditText field = view.findViewById(R.id.pdf_page_number_title_input);
            field.setText(PdfDefaults.getStringPref("PDF_SKEY_pageNumberTitle", PdfDefaults.pageNumberText));
            InputValidator keyboardHelper = new InputValidator();
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title(preference.getTitle());
            builder.customView(view, false);
            // With auto-dismiss off, tapping OK leaves the dialog open, and DialogCallback decides
            // when it closes.
            builder.autoDismiss(false);
            builder.positiveText(R.string.ok);
            builder.onPositive(new DialogCallback(keyboardHelper, field, preference, 11));
            builder.negativeText(R.string.close);
            // The keyboard is hidden before the dismiss so it does not stay up after the dialog is
            // gone.
            builder.onNegative((dialog, which) -> {
                keyboardHelper.hideKeyboard(field);
                dialog.dismiss();
            });
            builder.show();
            keyboardHelper.showKeyboard(field);
        }
        // Returning true marks the click as handled for both kinds.
        return true;
    }
}
