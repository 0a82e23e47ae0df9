package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Tagged log of the stream and queue code: messages are String.format patterns with their
 * arguments, written to the Android log.
 */
public final class GrpcLog {
    private GrpcLog() {
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable("GrpcLog", Log.DEBUG);
    }

    public static void debug(String tag, String format, Object... args) {
        if (isDebugEnabled()) {
            Log.d(tag, format(format, args));
        }
    }

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
