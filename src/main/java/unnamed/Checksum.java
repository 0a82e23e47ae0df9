/*
 * Each instance pairs an int kind with a description string and serves several interfaces at once.
 * The static constants give named values grouped by kind 0 through 6. Text access through charAt,
 * length, subSequence, getContent, getName and getReason reads the description. State and status
 * queries answer fixed false, -1 or empty values, and the callback and script methods throw
 * IllegalStateException quoting the description. The log helpers prefix each message with the
 * description through formatMessage, and they format only when the fixed log tag is enabled at
 * that level.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class Checksum implements NamedValue, IsolateState, ResponseInfo, SpanMatcher, TextContent {
    /**
     * equals is not overridden here, so constants that share a name across kinds, such as
     * NO_PREFIX under kinds 1, 2, 4, 5 and 6, are distinct and unequal objects; compare by
     * identity or by kind together with description.
     */
    public static final Checksum SHA1 = new Checksum("SHA1", 0, false);
    public static final Checksum SHA224 = new Checksum("SHA224", 0, false);
    public static final Checksum SHA256 = new Checksum("SHA256", 0, false);
    public static final Checksum SHA384 = new Checksum("SHA384", 0, false);
    public static final Checksum SHA512 = new Checksum("SHA512", 0, false);
    public static final Checksum VARIANT1_TINK = new Checksum("TINK", 1, false);
    public static final Checksum VARIANT1_CRUNCHY = new Checksum("CRUNCHY", 1, false);
    public static final Checksum VARIANT1_NO_PREFIX = new Checksum("NO_PREFIX", 1, false);
    public static final Checksum VARIANT2_TINK = new Checksum("TINK", 2, false);
    public static final Checksum VARIANT2_CRUNCHY = new Checksum("CRUNCHY", 2, false);
    public static final Checksum VARIANT2_NO_PREFIX = new Checksum("NO_PREFIX", 2, false);
    /**
     * Kind 3 holds the two encoding names, and kinds 4 and 5 have no CRUNCHY entry.
     */
    public static final Checksum ENCODING_IEEE_P1363 = new Checksum("IEEE_P1363", 3, false);
    public static final Checksum ENCODING_DER = new Checksum("DER", 3, false);
    public static final Checksum VARIANT4_TINK = new Checksum("TINK", 4, false);
    public static final Checksum VARIANT4_NO_PREFIX = new Checksum("NO_PREFIX", 4, false);
    public static final Checksum VARIANT5_TINK = new Checksum("TINK", 5, false);
    public static final Checksum VARIANT5_NO_PREFIX = new Checksum("NO_PREFIX", 5, false);
    public static final Checksum VARIANT6_TINK = new Checksum("TINK", 6, false);
    public static final Checksum VARIANT6_CRUNCHY = new Checksum("CRUNCHY", 6, false);
    public static final Checksum VARIANT6_NO_PREFIX = new Checksum("NO_PREFIX", 6, false);
    /**
     * Chooses the toString form: kinds 0 to 6 and 12 print the description, 13 wraps it in angle
     * brackets, and any other kind falls back to Object.toString.
     */
    public final int kind;
    /**
     * Not final, and the kind-only constructor leaves it null; on such an instance charAt, length
     * and subSequence throw NullPointerException.
     */
    public String description;

    public Checksum(final int kind) {
        this.kind = kind;
    }

    /**
     * For every kind, including 16, the description is the process uid and pid placed with the
     * labels "UID: [", "]  PID: [" and "] " ahead of message.
     */
    public Checksum(String message, final int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 16:
                description = StringParts.buildIntTriple(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat(message);
                break;

            default:
                description = StringParts.buildIntTriple(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat(message);
        }
    }

    public Checksum(String description, final int kind, final boolean isDefaultChecksum) {
        this.kind = kind;
        this.description = description;
    }

    /**
     * With no args the message is used verbatim, so a literal % in it is left untouched; otherwise
     * it is formatted, and the result is description, " : ", message, e.g. description "Split",
     * message "got %d", args {3} gives "Split : got 3".
     */
    public static String formatMessage(String description, String message, Object... args) {
        if (args.length > 0) {
            try {
                // Locale.US keeps digits and decimal points independent of the device locale.
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                // A bad pattern or mismatched argument is logged, and the raw pattern is kept with
                // the arguments appended in brackets, e.g. "got %d" with {"x"} throws a conversion
                // error and becomes "got %d [x]".
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = StringConcat.concat(message, " [", TextUtils.join(", ", args), "]");
            }
        }

        return StringParts.concat(description, " : ", message);
    }

    /**
     * Follows the same steps as formatMessage and backs logInfoFormatted.
     */
    public static String formatMessageSafe(String description, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = StringConcat.concat(message, " [", TextUtils.join(", ", args), "]");
            }
        }

        return StringParts.concat(description, " : ", message);
    }

    @Override
    public String getName() {
        switch (this.kind) {
            case 8:
                return description;
            default:
                return description;
        }
    }

    @Override
    public boolean isFlagSet(int i) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public char charAt(int i) {
        return description.charAt(i);
    }

    @Override
    public void close() {
    }

    @Override
    public void addOnTerminatedCallback(Executor executor, CallbackConsumer callbackConsumer) {
        // Registration is refused outright; with description "closed" the message reads "Calling
        // addOnTerminatedCallback() when closed".
        throw new IllegalStateException("Calling addOnTerminatedCallback() when ".concat(description));
    }

    @Override
    public int getRemaining(int i) {
        return -1;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getReason() {
        return description;
    }

    @Override
    public Object getResult() {
        // Returns the object itself, so a caller reading the result gets this same instance and
        // its description.
        return this;
    }

    @Override
    public int getStatus() {
        return -1;
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public ScriptResult evaluateJavaScriptAsync(String script) {
        throw new IllegalStateException("Calling evaluateJavaScriptAsync() when ".concat(description));
    }

    @Override
    public String getMimeType() {
        return "text/plain; charset=UTF8";
    }

    @Override
    public boolean acceptSpan(CharSequence sequence, int start, int end, GlyphInfo info) {
        // A span whose text equals description keeps only the low two bits of info.flags and sets
        // 4, e.g. flags 11 becomes 7, and returns false; any other span leaves flags alone and
        // returns true.
        if (TextUtils.equals(sequence.subSequence(start, end), description)) {
            info.flags = 4 | (info.flags & 3);
            return false;
        }
        return true;
    }

    @Override
    public void setConsoleCallback(Executor executor, ConsoleCallback consoleCallback) {
        throw new IllegalStateException("Calling setConsoleCallback() when ".concat(description));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int length() {
        return description.length();
    }

    public void logDebug(String message, Object... args) {
        // Levels 3, 4, 5 and 6 in these helpers are Log.DEBUG, INFO, WARN and ERROR; checking
        // first means no formatting work is done when the level is off.
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatMessage(description, message, args));
        }
    }

    public void logError(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(description, message, args));
        }
    }

    @Override
    public String getContent() {
        return description;
    }

    public void logErrorWithException(Exception exception, String message, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            // The exception is passed as the throwable, so its stack trace is logged after the
            // formatted text.
            Log.e("PlayCore", formatMessage(description, message, args), exception);
        }
    }

    public void logInfo(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(description, message, args));
        }
    }

    public void logWarning(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", formatMessage(description, message, args));
        }
    }

    @Override
    public CharSequence subSequence(int i, int i2) {
        return description.subSequence(i, i2);
    }

    public void logInfoFormatted(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessageSafe(description, message, args));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 12:
                return description;

            // Wraps the description in angle brackets, e.g. "abc" prints as "<abc>".
            case 13:
                return StringBuilderHelper.appendChar(new StringBuilder("<"), description, '>');

            default:
                // Any other kind, e.g. 8 or 16, prints the class name and hash code.
                return super.toString();
        }
    }
}
