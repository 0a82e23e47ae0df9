package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * For the brush panels' COLOR_PICKER option: a one-time tip dialog
 * (icon + message + OK). Once shown, the boolean under {@code prefKey} is set and the tip is not
 * shown again. {@code onDismiss} (may be null) runs when the dialog goes away.
 */
public final class TipDialogs {
    private TipDialogs() {
    }

    public static void showOnce(Context context, String message, int iconRes, int iconSizeDp, String prefKey, Runnable onDismiss) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean(prefKey, false)) {
            return;
        }
        prefs.edit().putBoolean(prefKey, true).apply();
        int iconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, context.getResources().getDisplayMetrics());
        new MaterialDialog.Builder(context)
                .iconRes(iconRes)
                .maxIconSize(iconSizePx)
                .content(message)
                .positiveText(android.R.string.ok)
                .dismissListener(dialog -> {
                    if (onDismiss != null) {
                        onDismiss.run();
                    }
                })
                .show();
    }
}
