package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

/**
 * Shows the title and message of the push notification that opened a screen (the extras
 * MyFirebaseMessagingService puts on the intent of the home screen, kind 24, and of the premium
 * screen, kind 21). Nothing is shown unless both are present.
 */
public final class NotificationHandler {
    public final int kind;
    public final Activity activity;
    public final Intent intent;

    public NotificationHandler(int kind, Activity activity, Intent intent) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    public void show() {
        if (intent == null || activity == null || activity.isFinishing()) {
            return;
        }
        String title = intent.getStringExtra("NOTIFICATION_TITLE_INTENT_KEY");
        String message = intent.getStringExtra("NOTIFICATION_MESSAGE_INTENT_KEY");
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
            return;
        }
        try {
            new MaterialDialog.Builder(activity).title(title).content(message).positiveText(R.string.ok).show();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
