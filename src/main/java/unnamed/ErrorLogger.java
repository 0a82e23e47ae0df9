package unnamed;

import android.util.Log;

import com.cv.bellafen.common.exceptions.DSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's error reporting: a caught throwable is written to Logcat and recorded as a non-fatal
 * in Firebase Crashlytics, and the text to show the user is handed back.
 */
public final class ErrorLogger {

    private static final String TAG = "DOC_SCANNER";

    private ErrorLogger() {
    }

    /** Logs and reports the throwable; returns the message to show the user. */
    public static String log(Throwable t) {
        Log.e(TAG, "Error:", t);
        if (t != null) {
            try {
                FirebaseCrashlytics.getInstance().recordException(t);
            } catch (IllegalStateException | NullPointerException unavailable) {
                // getInstance() throws IllegalStateException while the default FirebaseApp is not
                // initialised, and NullPointerException when its Crashlytics component is missing.
                Log.w(TAG, "Crashlytics unavailable: " + unavailable.getMessage());
            }
        }
        return getErrorMessage(t);
    }

    /** As log(t), with the caller's state text written to Logcat first. */
    public static String log(String info, Throwable t) {
        Log.e(TAG, String.valueOf(info));
        return log(t);
    }

    /**
     * The text for the user: a DSException's user message if it has one, else the throwable's own
     * message, else its class name.
     */
    public static String getErrorMessage(Throwable t) {
        if (t == null) {
            return "";
        }
        if (t instanceof DSException && ((DSException) t).userMessage != null) {
            return ((DSException) t).userMessage;
        }
        String message = t.getLocalizedMessage();
        return message != null ? message : t.getClass().getSimpleName();
    }

    /** The throwable as an unchecked exception, for `throw ErrorLogger.wrap(t)`. */
    public static RuntimeException wrap(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new RuntimeException(t);
    }

    /** A DSException stays as it is; anything else is wrapped as a general error. */
    public static DSException wrapException(Throwable t) {
        if (t instanceof DSException) {
            return (DSException) t;
        }
        return DSException.wrapError(t);
    }

    /** The innermost cause of the chain. */
    public static Throwable rootCause(Throwable t) {
        Throwable cause = t;
        while (cause != null && cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }

    public static String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
