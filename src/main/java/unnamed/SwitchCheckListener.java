package unnamed;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.helper.DialogHelper;
import com.cv.docscanner.R;

/**
 * The password (kind 0) and long-image (kind 1) switches of the share/save options row
 * (PdfShareOptionsViewHolder). Turning the password on asks for it (ShareBottomSheet.label, which
 * the share step encrypts the PDF with); cancelling or an empty password turns it off again. The
 * long image is a paid feature: without one the premium dialog shows and the switch goes back off.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PdfShareOptionsViewHolder holder;
    public final ShareBottomSheet sheet;
    public final int kind;

    public SwitchCheckListener(PdfShareOptionsViewHolder holder, ShareBottomSheet sheet, int kind) {
        this.holder = holder;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 0) {
            if (!isChecked) {
                sheet.label = null;
                return;
            }
            if (!TextUtils.isEmpty(sheet.label)) {
                return;
            }
            new MaterialDialog.Builder(sheet.activity)
                    .title(R.string.enter_password)
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input(null, null, false, (dialog, input) -> sheet.label = input.toString())
                    .negativeText(R.string.cancel)
                    .onNegative((dialog, which) -> button.setChecked(false))
                    .cancelListener(dialog -> button.setChecked(false))
                    .show();
            return;
        }
        if (isChecked && !SubscriptionStatus.hasPaidFeatures()) {
            DialogHelper.showPremiumDialog(sheet.activity, null);
            button.setChecked(false);
            return;
        }
        sheet.createLongImage = isChecked;
        sheet.notifyChanged();
    }
}
