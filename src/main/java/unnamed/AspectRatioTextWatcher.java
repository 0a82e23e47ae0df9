/*
 * Links the width and height inputs so that, while the aspect-ratio checkbox is ticked, typing a
 * number into one input rewrites the other from the signature bitmap's width-to-height ratio. Two
 * instances share one PassportSizeUtils, which holds both inputs, both watchers, the root view and
 * the activity. Each edit runs beforeTextChanged, onTextChanged and afterTextChanged in that
 * order. The other input's watcher is detached, then the other input is rewritten, then the
 * watcher is attached again, so the written value does not start a second, opposite update.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.SignaturePreviewActivity;
import com.google.android.material.textfield.TextInputEditText;

// Keeps the width and height inputs in the signature's aspect ratio; mode 0 watches the height input, any other mode the width input.
public final class AspectRatioTextWatcher implements TextWatcher {
    /**
     * 0 selects the height-input behaviour in all three callbacks, and every other value selects
     * the width-input behaviour.
     */
    public final int mode;
    public final PassportSizeUtils utils;

    public AspectRatioTextWatcher(PassportSizeUtils utils, int mode) {
        this.mode = mode;
        this.utils = utils;
    }

    /**
     * Re-attaches the watcher that beforeTextChanged removed, which restores the pair once the
     * other input has been rewritten.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            default:
                ((TextInputEditText) ((PassportSizeUtils) this.utils).heightInput).addTextChangedListener((AspectRatioTextWatcher) ((PassportSizeUtils) this.utils).heightWatcher);
                return;
            case 0:
                break;
        }
        ((TextInputEditText) ((PassportSizeUtils) this.utils).widthInput).addTextChangedListener((AspectRatioTextWatcher) ((PassportSizeUtils) this.utils).widthWatcher);
    }

    // Detaches the other input's watcher so that updating that input does not trigger this one again.
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.mode) {
            default:
                ((TextInputEditText) ((PassportSizeUtils) this.utils).heightInput).removeTextChangedListener((AspectRatioTextWatcher) ((PassportSizeUtils) this.utils).heightWatcher);
                return;
            case 0:
                break;
        }
        ((TextInputEditText) ((PassportSizeUtils) this.utils).widthInput).removeTextChangedListener((AspectRatioTextWatcher) ((PassportSizeUtils) this.utils).widthWatcher);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int width;
        int height;
        int value;
        int newValue;
        CheckBox checkBox;
        SignaturePreviewActivity activity;
        switch (this.mode) {
            case 0:
                checkBox = (CheckBox) ((View) ((PassportSizeUtils) this.utils).rootView).findViewById(R.id.aspect_ratio_check_box);
                activity = (SignaturePreviewActivity) ((PassportSizeUtils) this.utils).activity;
                width = activity.getSignatureBitmap().getWidth();
                height = activity.getSignatureBitmap().getHeight();
                // An empty height input counts as 0, so with the box ticked the width input
                // becomes "0".
                value = 0;
                if (!TextUtils.isEmpty(((TextInputEditText) ((PassportSizeUtils) this.utils).heightInput).getText().toString()))
                    value = Integer.parseInt(((TextInputEditText) ((PassportSizeUtils) this.utils).heightInput).getText().toString());
                // With the box unticked, the edit stands alone and the width input is left as it
                // is.
                if (!checkBox.isChecked())
                    return;
                // Integer arithmetic truncates: for a 300x200 bitmap and height 5, width becomes
                // 300*5/200 = 1500/200 = 7.
                newValue = width * value / height;
                ((TextInputEditText) ((PassportSizeUtils) this.utils).widthInput).setText(String.valueOf(newValue));
                return;
            default:
                break;
        }
        checkBox = (CheckBox) ((View) ((PassportSizeUtils) this.utils).rootView).findViewById(R.id.aspect_ratio_check_box);
        activity = (SignaturePreviewActivity) ((PassportSizeUtils) this.utils).activity;
        width = activity.getSignatureBitmap().getWidth();
        height = activity.getSignatureBitmap().getHeight();
        value = 0;
        if (!TextUtils.isEmpty(((TextInputEditText) ((PassportSizeUtils) this.utils).widthInput).getText().toString()))
            value = Integer.parseInt(((TextInputEditText) ((PassportSizeUtils) this.utils).widthInput).getText().toString());
        if (!checkBox.isChecked())
            return;
        // This mirrors the height case: a 400x200 bitmap and a width of 150 give a height of
        // 200*150/400 = 75.
        newValue = height * value / width;
        ((TextInputEditText) ((PassportSizeUtils) this.utils).heightInput).setText(String.valueOf(newValue));
    }
}
