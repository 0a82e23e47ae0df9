package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

/**
 * The app's plain message dialog: an optional title, the message and an OK button.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Shows message in a dialog on activity; the title is left out when it is empty. */
    public static void showMessage(Activity activity, String title, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(message);
        builder.positiveText(R.string.ok);
        builder.show();
    }
}
