/*
 * When a dialog is shown and it is a MaterialDialog, sets its content view's text size to 14sp,
 * logging any exception instead of letting it escape. Every value of kind takes the same path.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public final class DialogTextSizeListener implements DialogInterface.OnShowListener {
    /**
     * Selects the switch branch in onShow; both branches apply the same resize.
     */
    public final int kind;

    public DialogTextSizeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (kind) {
            case 0:
                if (dialog instanceof com.afollestad.materialdialogs.MaterialDialog) {
                    try {
                        // The cast throws ClassCastException if the content view is not an
                        // AppCompatTextView; the catch below logs it and leaves the dialog
                        // unchanged.
                        final AppCompatTextView messageTV =
                                (AppCompatTextView) ((com.afollestad.materialdialogs.MaterialDialog) dialog).getContentView();
                        if (messageTV != null) {
                            // SP units make the size follow the user's font scale setting.
                            messageTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
                return;
            default:
                if (dialog instanceof com.afollestad.materialdialogs.MaterialDialog) {
                    try {
                        final AppCompatTextView messageTV =
                                (AppCompatTextView) ((com.afollestad.materialdialogs.MaterialDialog) dialog).getContentView();
                        if (messageTV != null) {
                            messageTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
                return;
        }
    }
}
