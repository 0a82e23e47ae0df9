/*
 * Writes log lines under the tag "Volley" at error, debug or verbose level. Each message is
 * formatted and prefixed with the thread id and with the first calling class and method outside
 * LogHelper.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public abstract class LogHelper {
    /**
     * Read once when the class loads, so later changes to the tag's log level do not reach this
     * field.
     */
    public static final boolean verboseEnabled = Log.isLoggable("Volley", 2);
    public static final String ownClassName = LogHelper.class.getName();

    public static void error(String format, Object... args) {
        Log.e("Volley", buildMessage(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d("Volley", buildMessage(format, args));
    }

    public static void verbose(String format, Object... args) {
        if (LogHelper.verboseEnabled) {
            Log.v("Volley", buildMessage(format, args));
        }
    }

    public static String buildMessage(String format, Object... args) {
        // Locale.US keeps number formatting the same on every device.
        String msg = String.format(Locale.US, format, args);
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // Starts past buildMessage's own frame and its direct caller, then takes the first frame
        // whose class is not LogHelper; caller stays <unknown> if none is found.
        for (int i = 2; i < trace.length; ++i) {
            if (!trace[i].getClassName().equals(ownClassName)) {
                String clazz = trace[i].getClassName();
                // Keeps only the text after the last dot and then after the last $, so
                // a.b.Outer$Inner becomes Inner.
                clazz = clazz.substring(clazz.lastIndexOf('.') + 1);
                clazz = clazz.substring(clazz.lastIndexOf('$') + 1);
                caller = StringHelper.newBuilderPair(clazz, ".").append(trace[i].getMethodName()).toString();
                break;
            }
        }
        return Utils2.appendTwo(new StringBuilder("[").append(Thread.currentThread().getId()).append("] ").append(caller), ": ", msg);
    }
}
