/*
 * Opens a numeric input dialog when a preference is clicked, prefilled with the stored integer for
 * the given key. The constructor keeps the activity, title, key, default and preference.
 * onPreferenceClick reads the current value, builds the dialog and, on OK, hands the field,
 * activity, key and a MultiActionListener tied to the preference to a SettingsDialogHandler. Close
 * only hides the keyboard and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

public final class InputDialogListener implements Preference.OnPreferenceClickListener {
    public final Object context;
    public final int position;
    public final Object target;
    public final Object value;
    public final Object extra;

    public InputDialogListener(Activity activity, String title, String key, int defaultValue, Preference preference) {
        this.context = activity;
        this.target = title;
        this.value = key;
        this.position = defaultValue;
        this.extra = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Looks up the stored integer for the key, passing the kept default along, and turns it
        // into text for the field.
        String intPref = String.valueOf(PdfDefaults.getIntPref(this.position, (String) this.value));
        // Built before the dialog so the OK handler can pass the new value on to the same
        // preference and key.
        MultiActionListener listener = new MultiActionListener((Preference) this.extra, (String) this.value, this.position, 8);
        Object key = this.value;
        Activity activity = (Activity) this.context;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.inflate_simple_input_dialog, null);
        EditText editText = (EditText) inflate.findViewById(R.id.simple_edittext);
        // The plain number class, so the keyboard offers digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!TextUtils.isEmpty(intPref)) {
            editText.setText(intPref);
        }
        InputValidator inputValidator = new InputValidator();
        editText.requestFocus();
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.title((String) this.target);
        // Both flags stop back presses and outside taps from closing the dialog, so it closes only
        // through its OK or Close buttons.
        dialogBuilder.cancelable(false);
        dialogBuilder.canceledOnTouchOutside(false);
        dialogBuilder.customView(inflate, false);
        dialogBuilder.positiveText(R.string.ok);
        dialogBuilder.onPositive(new SettingsDialogHandler(inputValidator, editText, activity, (String) key, listener, 6));
        dialogBuilder.negativeText(R.string.close);
        // The keyboard is hidden before dismissing, so it does not stay open after the dialog goes
        // away.
        dialogBuilder.onNegative((dialog, which) -> { inputValidator.hideKeyboard(editText); dialog.dismiss(); });
        dialogBuilder.show();
        // Called after show so the focused field is on screen when the keyboard opens.
        inputValidator.showKeyboard(editText);
        // Returning false leaves the click unhandled as far as the preference framework is
        // concerned.
        return false;
    }

}
