package unnamed;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

/**
 * Shows a store (billing) error to the user: the error's message in a plain dialog with OK. Used by
 * the donate and purchase screens when a purchase, a product query or a consume fails.
 */
public final class BillingErrorDialog {

    private BillingErrorDialog() {
    }

    public static void show(Context context, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new MaterialDialog.Builder(context)
                .title(R.string.error)
                .content(message == null ? "" : message)
                .positiveText(R.string.ok)
                .show();
    }

    public static void show(Context context, Throwable error) {
        show(context, error == null ? null : error.getMessage());
    }
}
