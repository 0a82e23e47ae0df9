package com.cv.bellafen.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.proApp.InAppActivity;

/**
 * Tells a free user that the option is a premium feature and offers the purchase screen. Nothing
 * here grants the feature: the purchase screen and billing decide that.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** message: the text to show, or null for the general premium text. */
    public static void showPremiumDialog(final Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.premium_features)
                .content(TextUtils.isEmpty(message) ? activity.getString(R.string.upgrade_to_pro) : message)
                .positiveText(R.string.upgrade_to_pro)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> activity.startActivity(new Intent(activity, InAppActivity.class)))
                .show();
    }
}
