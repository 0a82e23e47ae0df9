package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.cv.docscanner.R;
import com.cv.docscanner.proApp.InAppActivity;

/**
 * What the home screen's notification dialogs offer (MainScreenController.handleIntentExtras):
 * the translation page for "translate", the purchase screen for an "offer".
 */
public final class ActivityActionHelper {
    public final Activity activity;

    public ActivityActionHelper(Activity activity, byte unused) {
        this.activity = activity;
    }

    /** Opens the app's translation page (R.string.translate_url) in the browser. */
    public void openTranslationPage() {
        String url = activity.getString(R.string.translate_url);
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    /** Opens the purchase screen. */
    public void openPurchaseScreen() {
        activity.startActivity(new Intent(activity, InAppActivity.class));
    }
}
