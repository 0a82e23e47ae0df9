package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

/**
 * The app's plain message dialog: an optional title, the message and an OK button; and the
 * shared click throttle that keeps a double tap from starting an action twice.
 */
public final class FileUtils {

    /** The shared click throttle; made by init(), which the home screen calls at start. */
    public static ClickThrottle clickThrottle;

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

    /**
     * The value at fraction t of the way from start to end (t 0 gives start, t 1 gives end), as
     * the filters map a 0..1 strength onto their parameter ranges.
     */
    public static float lerpRange(float start, float end, float t) {
        return start + (end - start) * t;
    }

    /** Sets up the shared click throttle once. */
    public static void init() {
        if (clickThrottle == null) {
            clickThrottle = new ClickThrottle();
        }
    }

    /** Runs an action unless the last one it ran started less than a given time ago (main thread). */
    public static final class ClickThrottle {
        private long lastRunAt;

        /** Runs task now, or drops it when the previous run began less than windowMs ago. */
        public void runThrottled(long windowMs, Runnable task) {
            long now = SystemClock.elapsedRealtime();
            if (lastRunAt != 0 && now - lastRunAt < windowMs) {
                return;
            }
            lastRunAt = now;
            task.run();
        }
    }
}
