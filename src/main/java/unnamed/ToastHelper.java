package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Small shared helpers: toasts, opening a screen, reading an input field, and the string and
 * hash-code building steps that toString() and hashCode() methods share.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    /** Shows the string resource, read through appContext, as a toast on context. */
    public static void showToast(Context appContext, int messageRes, Context context, int duration) {
        Toast.makeText(context, appContext.getString(messageRes), duration).show();
    }

    /** Shows the message as a short toast. */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openScreen(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /** The field's text, trimmed. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** One hashCode() step: adds the value's hash to the running hash, then multiplies. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String concat(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, char suffix) {
        return prefix + suffix;
    }

    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + suffix, as in a message naming a class. */
    public static String format(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder toBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the last value and the closing char, and returns the whole string. */
    public static String appendWithSuffix(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendWithSuffix(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void appendValue(long value, String next, StringBuilder sb) {
        sb.append(value);
        sb.append(next);
    }

    public static void appendResourceString(Context context, int stringRes, StringBuilder sb, String next) {
        sb.append(context.getString(stringRes));
        sb.append(next);
    }

    /** The value a ratio of the way from start towards end, counted from base (the zoom animation's step). */
    public static float interpolate(float end, float start, float ratio, float base) {
        return base + ratio * (end - start);
    }
}
