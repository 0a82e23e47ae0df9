package unnamed;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records named diagnostic messages to the crash log (and logcat).
 */
public final class DocConfig {

    public void onName(String message) {
        Log.w("DocScanner", message);
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (RuntimeException e) {
            // Crashlytics is not started in this process.
        }
    }
}
