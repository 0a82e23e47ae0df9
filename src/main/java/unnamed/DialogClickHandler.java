/*
 * Handles the positive button of two dialogs, chosen by kind. Kind 0 saves four PDF margin fields
 * to preferences and refreshes the margin summary; any other kind checks a typed password against
 * a SecurityProfile's stored SHA-1 hex digest. The constructor takes untyped slots whose meaning
 * depends on kind. Each branch casts them to the types it expects, so a mismatch fails with
 * ClassCastException at click time.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.preference.Preference;

import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.PDFSettingsChanged;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.textfield.TextInputEditText;
import org.greenrobot.eventbus.EventBus;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditText firstField;
    public final Object secondField;
    public final Object thirdField;
    public final Object fourthField;
    public final Object context;

    public DialogClickHandler(EditText first, Object second, Object third, Object fourth, Object ctx, int kind) {
        this.kind = kind;
        firstField = first;
        secondField = second;
        thirdField = third;
        fourthField = fourth;
        context = ctx;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object context = this.context;
        Object fourthField = this.fourthField;
        Object thirdField = this.thirdField;
        Object secondField = this.secondField;
        EditText firstField = this.firstField;

        switch (kind) {
            case 0:
                // For kind 0 the slots are the left, right, top and bottom margin inputs and the
                // Preference whose summary shows them.
                TextInputEditText left = (TextInputEditText) firstField;
                TextInputEditText right = (TextInputEditText) secondField;
                TextInputEditText top = (TextInputEditText) thirdField;
                TextInputEditText bottom = (TextInputEditText) fourthField;
                Preference preference = (Preference) context;
                ModuleAppConfig.instance.getPreferenceHelper().putInt(PdfHeaderFooterSetting.parseIntText(left), "PDF_SKEY_mLeft");
                ModuleAppConfig.instance.getPreferenceHelper().putInt(PdfHeaderFooterSetting.parseIntText(right), "PDF_SKEY_mRight");
                ModuleAppConfig.instance.getPreferenceHelper().putInt(PdfHeaderFooterSetting.parseIntText(top), "PDF_SKEY_mTop");
                ModuleAppConfig.instance.getPreferenceHelper().putInt(PdfHeaderFooterSetting.parseIntText(bottom), "PDF_SKEY_mBottom");
                // The summary is refreshed only after all four values are stored, so it reads the
                // new margins, and the bus event follows.
                PdfHeaderFooterSetting.setMarginSummary(preference);
                EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
                dialog.dismiss();
                return;
            default:
                SecurityProfile entry = (SecurityProfile) secondField;
                Lockable lock = (Lockable) thirdField;
                PasswordCallback callback = (PasswordCallback) fourthField;
                Activity activity = (Activity) context;
                // The input is hashed before comparing, so entry.password must hold the hex SHA-1
                // of the password; TextUtils.equals also treats two nulls as equal.
                if (TextUtils.equals(ScanUtils.sha1Hex(firstField.getText().toString()), entry.password)) {
                    if (lock != null) {
                        // Recording the lock's id in shownIds is skipped when no Lockable was
                        // given, but the callback still runs.
                        LockStateHelper.shownIds.put(lock.getId(), Boolean.TRUE);
                    }
                    callback.onResult(true);
                } else {
                    // On a wrong password this branch calls neither dismiss nor the callback, only
                    // the toast.
                    Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                }
        }
    }
}
