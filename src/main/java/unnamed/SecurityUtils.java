/*
 * Static helpers for several jobs: packing 32-bit words into 30-bit limbs, byte and array
 * utilities, stream copying, duration normalization, parsing document and backup file names, and a
 * password-protection flow. In that flow, getSecurityProfile reads one profile row while holding a
 * lock on the LocalDatabase singleton. hasSecurityProfile caches that row's presence in the static
 * securityProfileSet. promptEnableProtection either offers settings or calls showPasswordPrompt,
 * which picks a biometric prompt or showSetPasswordDialog. Subclasses supply four abstract
 * view-layout hooks.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCaptureException;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.documentfile.provider.DocumentFile;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.exceptions.DSException;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;
import kotlin.text.StringsKt;

// Class: SecurityUtils
public abstract class SecurityUtils {
    /**
     * Public static reflective handles that nothing in this class assigns or invokes;
     * handleReflectionException is the shared handler for failures of calls made by method name.
     */
    public static Method asyncTraceBeginMethod;
    public static Method asyncTraceEndMethod;
    public static Method isTagEnabledMethod;
    public static Method traceCounterMethod;
    /**
     * Tri-state cache for hasSecurityProfile: null means the database has not been asked yet, and
     * afterwards it holds whether the profile row existed.
     */
    public static Boolean securityProfileSet = null;
    public static long traceTagApp;

    // Splits 32-bit input words into 30-bit output limbs.
    public static void packInts(int bitCount, final int[] input, final int[] output) {
        int valuesOff = 0;
        int bitsLeft = 0;
        // theBuffer holds the pending bits, and bitsLeft counts them. Before a load at most 29
        // bits remain, so the buffer never holds more than 61 bits and a long cannot overflow.
        long theBuffer = 0L;
        int outOff = 0;
        while (bitCount > 0) {
            // A word is loaded only when fewer bits are buffered than this limb needs. Example
            // with bitCount = 64: limb 1 loads word 0 (2 bits left), limb 2 loads word 1 (4 bits
            // left), and limb 3 needs only 4 bits and loads nothing, so three limbs come out.
            if (bitsLeft < Math.min(30, bitCount)) {
                // The mask stops sign extension, so a negative input word does not fill the bits
                // above it with ones.
                theBuffer |= ((long)input[valuesOff] & 4294967295L) << bitsLeft;
                ++valuesOff;
                bitsLeft += 32;
            }
            // output needs room for ceil(bitCount / 30) entries. Because whole words are loaded,
            // the last limb may also carry input bits beyond bitCount.
            output[outOff++] = ((int)theBuffer & 1073741823);
            theBuffer >>>= 30;
            bitsLeft -= 30;
            bitCount -= 30;
        }
    }

    // Returns -1 if the array holds value followed only by zeros, otherwise 0.
    public static int arrayEqualsMask(final int length, final int value, final int[] array) {
        int m = 0;
        // m gathers every differing bit: the first word is compared with value, and later words
        // are compared with zero.
        m |= value ^ array[0];
        for (int i = 1; i < length; ++i) {
            m |= array[i];
        }
        // Folds m into a non-negative number that is zero only when m was zero. Without this, a
        // difference with the top bit set would make m negative and the result -1.
        m = m >>> 1 | m & 1;
        // Example: value 5 with array {5, 0, 0} leaves m = 0, and 0 - 1 >> 31 = -1. With array {5,
        // 1}, m = 1, and 0 >> 31 = 0.
        return m - 1 >> 31;
    }

    /**
     * Returns null unless the name ends with a known document extension and starts with at least
     * six digits. Example: "123456(2)" plus a matching extension is cleaned to "123456" plus the
     * extension, giving primaryId 123456.
     */
    public static ParsedFileName parseDocumentFileName(final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // A name with no dot is rejected before the extension scan.
        if (!StringsKt.contains(fileName, ".", false)) {
            return null;
        }
        for (final DocumentSubTypeEnum documentSubTypeEnum : DocumentSubTypeEnum.values()) {
            // The first enum constant whose extension ends the name decides the match. Later
            // constants are not tried, even when that candidate fails the digit checks.
            if (fileName.endsWith(documentSubTypeEnum.extension)) {
                final ParsedFileName parsedFileName = new ParsedFileName(0);
                // Removes every parenthesised number, such as "(2)", anywhere in the name before
                // splitting.
                parsedFileName.cleanName = fileName.replaceAll("\\(\\d+\\)", "");
                final String[] split = parsedFileName.cleanName.split("\\.");
                // The part before the first dot must be at least six characters long and digits
                // only.
                if (split[0] == null || split[0].length() < 6 || !TextUtils.isDigitsOnly(split[0])) {
                    return null;
                }
                try {
                    // isDigitsOnly allows more digits than a long can hold. A value past
                    // Long.MAX_VALUE makes parseLong throw, and the method returns null.
                    parsedFileName.primaryId = Long.parseLong(split[0]);
                }
                catch (final NumberFormatException ex) {
                    return null;
                }
                // -1 records that document names carry no second id.
                parsedFileName.secondaryId = -1L;
                return parsedFileName;
            }
        }
        return null;
    }

    /**
     * Expects "<digits>_<digits>.<ext>", with both numbers at least six digits long. Example:
     * "123456_654321.x" splits into "123456" and "654321.x", giving primaryId 123456 and
     * secondaryId 654321.
     */
    public static ParsedFileName parseBackupFileName(final String cleanName) {
        final ParsedFileName parsedFileName = new ParsedFileName(0);
        try {
            // A null name throws here, inside the try, so the catch-all returns null.
            parsedFileName.cleanName = cleanName.replaceAll("\\(\\d+\\)", "");
            // These presence checks look at the raw name, while the splits below use the cleaned
            // one.
            if (TextUtils.isEmpty(cleanName) || !StringsKt.contains(cleanName, "_", false) || !StringsKt.contains(cleanName, ".", false)) {
                return null;
            }
            String[] split = parsedFileName.cleanName.split("_");
            // Exactly one underscore is allowed, so "123456_7_8.x" gives three parts and is
            // rejected.
            if (split == null || split.length != 2 || split[0] == null || split[0].length() < 6 || !TextUtils.isDigitsOnly(split[0])) {
                return null;
            }
            parsedFileName.primaryId = Long.parseLong(split[0]);
            // Reuses split for the pieces of the second part. The secondary id must also be at
            // least six digits before the first dot.
            if (split[1] != null && (split = split[1].split("\\.")) != null && split[0] != null && split[0].length() >= 6 && TextUtils.isDigitsOnly(split[0])) {
                parsedFileName.secondaryId = Long.parseLong(split[0]);
                return parsedFileName;
            }
            return null;
        }
        catch (final Throwable t) {
            // The catch-all also turns a parseLong overflow into null.
            return null;
        }
    }

    /**
     * Equal bounds give 0, and from greater than to throws, with both values in the message.
     */
    public static int rangeLength(final int from, final int to) {
        final int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        return length;
    }

    public static SecurityProfile getSecurityProfile() {
        SecurityProfile securityProfile;
        // Holding the singleton's monitor serializes this read with any other code that
        // synchronizes on the same instance. Only the first matching row is used, and null means
        // no row exists.
        synchronized (LocalDatabase.getInstance()) {
            final SQLiteDatabase writableDatabase = LocalDatabase.getInstance().getWritableDatabase();
            securityProfile = null;
            final Cursor rawQuery = writableDatabase.rawQuery("SELECT * FROM security_profile_table WHERE security_id = 123456789", (String[])null);
            if (rawQuery.moveToNext()) {
                securityProfile = new SecurityProfile();
                rawQuery.getLong(rawQuery.getColumnIndex("security_id"));
                securityProfile.password = rawQuery.getString(rawQuery.getColumnIndex("global_password"));
                rawQuery.getString(rawQuery.getColumnIndex("email"));
                securityProfile.question1 = rawQuery.getString(rawQuery.getColumnIndex("security_question1"));
                securityProfile.question2 = rawQuery.getString(rawQuery.getColumnIndex("security_question2"));
                rawQuery.getString(rawQuery.getColumnIndex("security_created_date"));
                securityProfile.answer1 = rawQuery.getString(rawQuery.getColumnIndex("security_answer1"));
                securityProfile.answer2 = rawQuery.getString(rawQuery.getColumnIndex("security_answer2"));
            }
            // The cursor is closed inside the lock once the wanted fields are copied into the
            // plain object.
            LocalDatabase.closeCursor(rawQuery);
        }
        return securityProfile;
    }

    /**
     * For an InvocationTargetException, the wrapped cause is what counts: a RuntimeException is
     * rethrown unchanged, and anything else, including an Error, is logged. Other reflection
     * failures are logged at verbose level with methodName.
     */
    public static void handleReflectionException(final Exception ex, final String methodName) {
        if (ex instanceof InvocationTargetException) {
            final Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            }
            ErrorLogger.log(cause);
        }
        else {
            Log.v("Trace", "Unable to call " + methodName + " via reflection", ex);
        }
    }

    public static boolean hasSecurityProfile() {
        if (SecurityUtils.securityProfileSet == null) {
            // Only the first call reaches the database, and the answer stays cached until
            // something sets securityProfileSet back to null.
            SecurityUtils.securityProfileSet = getSecurityProfile() != null;
        }
        return SecurityUtils.securityProfileSet;
    }

    /**
     * A null array gives 0. Example: {1} starts at hash 2, then 2 * 257 ^ 1 = 515.
     */
    public static int hashBytes(final byte[] array) {
        if (array == null) {
            return 0;
        }
        int index = array.length;
        // Seeding with length + 1 makes zero-filled arrays of different lengths hash differently:
        // {} gives 1, and {0} gives 514.
        int hash = index + 1;
        while (--index >= 0) {
            // Bytes are taken from last to first and are sign-extended, so a byte of -1 XORs in
            // all 32 ones.
            hash = hash * 257 ^ array[index];
        }
        return hash;
    }

    // Normalizes seconds and nanos, then returns the total in nanoseconds, saturating on overflow.
    public static long createDuration(int nanos, long seconds) {
        // Moves whole seconds out of the nanos. Example: nanos = 1500000000 with seconds = 1
        // becomes nanos = 500000000 with seconds = 2, returning 2500000000.
        if (nanos <= -1000000000 || nanos >= 1000000000) {
            // addExact throws ArithmeticException instead of wrapping when the carried seconds
            // overflow.
            seconds = Math.addExact(seconds, nanos / 1000000000);
            // Java's % keeps the sign of nanos, so -1500000000 carries -1 second and leaves
            // -500000000.
            nanos %= 1000000000;
        }
        // Gives nanos the same sign as seconds. Example: seconds = 2 with nanos = -200000000
        // becomes seconds = 1 with nanos = 800000000, still 1.8 s in total.
        if (seconds > 0L && nanos < 0) {
            nanos += 1000000000;
            --seconds;
        }
        if (seconds < 0L && nanos > 0) {
            nanos -= 1000000000;
            ++seconds;
        }
        // This final range and sign check throws IllegalArgumentException for anything still out
        // of bounds after the two sign fixes.
        if (seconds < -315576000000L || seconds > 315576000000L || nanos < -999999999 || nanos >= 1000000000 || (seconds < 0L || nanos < 0) && (seconds > 0L || nanos > 0)) {
            throw new IllegalArgumentException("Duration is not valid. See proto definition for valid values. Seconds (" + seconds + ") must be in range [-315,576,000,000, +315,576,000,000]. Nanos (" + nanos + ") must be in range [-999,999,999, +999,999,999]. Nanos must have the same sign as seconds");
        }
        // toNanos saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing. Any
        // seconds above about 9.2e9 already saturate here.
        final long secondsInNanos = TimeUnit.SECONDS.toNanos(seconds);
        final long total = secondsInNanos + nanos;
        // Overflow happened only if seconds and nanos share a sign and the sum's sign differs.
        // Example: a saturated Long.MAX_VALUE plus 5 wraps negative, so total >>> 63 is 1, 1 ^ 1 =
        // 0, and the result is Long.MAX_VALUE. A negative overflow gives Long.MIN_VALUE.
        if (((secondsInNanos ^ total) < 0L) & ((secondsInNanos ^ nanos) >= 0L)) {
            return ((total >>> 63) ^ 1L) + Long.MAX_VALUE;
        }
        return total;
    }

    public static byte[] readAllBytes(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final byte[] array = new byte[4096];
        while (true) {
            final int read = inputStream.read(array, 0, 4096);
            // Only end of stream (-1) stops the loop. The input stream is left open.
            if (read < 0) {
                break;
            }
            byteArrayOutputStream.write(array, 0, read);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns false as soon as any system service or the process list is unavailable. It returns
     * true when this pid is not listed, or when its entry fails the foreground test.
     */
    public static boolean isProcessInBackground(final Context context) {
        final KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(KeyguardManager.class);
        if (keyguardManager == null) {
            return false;
        }
        final PowerManager powerManager = (PowerManager)context.getSystemService(PowerManager.class);
        if (powerManager == null) {
            return false;
        }
        final ActivityManager activityManager = (ActivityManager)context.getSystemService(ActivityManager.class);
        if (activityManager == null) {
            return false;
        }
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (android.os.Process.myPid() == runningAppProcessInfo.pid) {
                // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Counting as foreground also
                // needs an interactive screen and no keyguard lock.
                if (powerManager.isInteractive() && !keyguardManager.isKeyguardLocked() && runningAppProcessInfo.importance == 100) {
                    return false;
                }
                // Stops at this process's own entry, so later entries are never examined.
                break;
            }
        }
        return true;
    }

    public static final byte[] readStreamBytes(final InputStream inputStream) throws IOException {
        // available() is only a size hint, and the buffer still grows past it as copyStream
        // writes.
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public static int readFully(final InputStream inputStream, final byte[] array, final int off, final int count) throws IOException {
        int i;
        int read;
        // Loops because one read may return fewer bytes than asked. The result is below count only
        // when the stream ended first.
        for (i = 0; i < count; i += read) {
            final int len = count - i;
            if ((read = inputStream.read(array, off + i, len)) < 0) {
                break;
            }
        }
        return i;
    }

    public static boolean equalObjects(final Object first, final Object second) {
        // Two nulls are equal. Otherwise only first.equals is consulted.
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Drops the last frame of className and every frame above it. Example: frames [X,
     * SecurityUtils, SecurityUtils, Caller] give n = 2 and keep only [Caller].
     */
    public static void trimStackTrace(final String className, final RuntimeException exception) {
        StackTraceElement[] array = exception.getStackTrace();
        final int length = array.length;
        int n = -1;
        for (int i = 0; i < length; ++i) {
            if (className.equals(array[i].getClassName())) {
                n = i;
            }
        }
        // When no frame matches, n stays -1 and the whole trace is kept.
        array = Arrays.copyOfRange(array, n + 1, length);
        exception.setStackTrace(array);
    }

    public static void showForgotPasswordDialog(final Activity activity) {
        final SecurityProfile securityProfile = getSecurityProfile();
        // Without a profile, only a toast is shown and no dialog opens.
        if (securityProfile == null) {
            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.setup_password_first), Toast.LENGTH_SHORT).show();
            return;
        }
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.forgot_password_layout, null);
        final EditText answer1Field = (EditText)inflate.findViewById(R.id.security_question1);
        final EditText answer2Field = (EditText)inflate.findViewById(R.id.security_question2);
        final TextInputLayout question1Layout = (TextInputLayout)inflate.findViewById(R.id.security_question1_layout);
        final TextInputLayout question2Layout = (TextInputLayout)inflate.findViewById(R.id.security_question2_layout);
        // The stored question texts become the hints of the two answer fields.
        question1Layout.setHint(securityProfile.question1);
        question2Layout.setHint(securityProfile.question2);
        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        dialogBuilder.setView(inflate);
        dialogBuilder.setTitle(ModuleAppConfig.instance.getString(R.string.forgot_password));
        // The OK listener receives both answer fields, the profile and the activity. Any answer
        // check happens there, after the dialog is shown.
        dialogBuilder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.ok), new ForgotPasswordListener(answer1Field, answer2Field, securityProfile, activity, 12));
        dialogBuilder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel), new DismissListener(6));
        dialogBuilder.show();
    }

    public static void showSetPasswordDialog(final Activity activity, final Lockable request, final PasswordCallback callback) {
        final SecurityProfile securityProfile = getSecurityProfile();
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.set_password_on_document_dialog, null);
        final EditText editText = (EditText)inflate.findViewById(R.id.document_password);
        final TextView textView = (TextView)inflate.findViewById(R.id.fingerprint_enable_text);
        textView.setText(ModuleAppConfig.instance.getString(R.string.enable_finger_print));
        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        dialogBuilder.setView(inflate);
        dialogBuilder.setTitle(R.string.enter_password);
        dialogBuilder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.ok), new PasswordSubmitListener(editText, securityProfile, request, callback, activity, 1));
        dialogBuilder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel), new DismissListener(4));
        dialogBuilder.setNeutralButton(ModuleAppConfig.instance.getString(R.string.forgot), new NavigateListener(activity, 4));
        // show() returns the live dialog, which the fingerprint link and the key handler below
        // capture to dismiss it.
        final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.show();
        try {
            // The fingerprint link appears only when the biometric preference is off and the
            // device supports biometrics. Any failure here is only logged and does not stop the
            // password dialog.
            if (!ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("IS_BIOMETRIC_ENABLE", false) && SharedHelper.isBiometricAvailable(activity)) {
                // Tapping the link closes this dialog before opening the protection manager
                // screen.
                textView.setOnClickListener(v -> { dialog.dismiss(); activity.startActivity(new android.content.Intent(activity, com.cv.docscanner.protection.activity.ProtectionManagerActivity.class)); });
                textView.setVisibility(View.VISIBLE);
            }
        }
        catch (final Exception ex) {
            ErrorLogger.log(ex);
        }
        // The key handler gets the same inputs as the OK listener plus the dialog, so a key in the
        // password field can act on it. Failures while attaching it are only logged.
        final PasswordKeyHandler keyHandler = new PasswordKeyHandler(editText, securityProfile, dialog, request, callback, activity);
        try {
            getSecurityProfile();
            editText.setOnKeyListener(new PasswordKeyListener(keyHandler, 0));
        }
        catch (final Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Trimming removes this class's frames, so the trace begins at the caller.
     */
    public static void throwKotlinNullPointer() {
        final KotlinNullPointerException ex = new KotlinNullPointerException();
        trimStackTrace(SecurityUtils.class.getName(), ex);
        throw ex;
    }

    /**
     * Every element must be a Map. A null element fails the instanceof test too, and the message
     * gives its index and the whole list.
     */
    public static void checkObjectList(final List list) {
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i) instanceof Map) {
                continue;
            }
            throw new ClassCastException(String.format("value %s for idx %d in %s is not object", list.get(i), i, list));
        }
    }

    /**
     * Example message: "lateinit property name has not been initialized", with this class's frames
     * trimmed like throwKotlinNullPointer.
     */
    public static void throwUninitializedProperty(final String propertyName) {
        final String message = "lateinit property " + propertyName + " has not been initialized";
        final UninitializedPropertyAccessException ex = new UninitializedPropertyAccessException(message);
        trimStackTrace(SecurityUtils.class.getName(), ex);
        throw ex;
    }

    public static void promptEnableProtection(final Activity activity, final Lockable request, final PasswordCallback callback) {
        // Without a profile, a non-cancelable dialog offers only cancel or open settings, and the
        // callback is never called on that path.
        if (!hasSecurityProfile()) {
            final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            dialogBuilder.setTitle(R.string.enable_password_protection);
            dialogBuilder.setMessage(R.string.enable_protection_info);
            dialogBuilder.setNegativeButton(R.string.cancel, new DismissListener(5));
            dialogBuilder.setPositiveButton(R.string.open_setting, new NavigateListener(activity, 3));
            dialogBuilder.setCancelable(false);
            dialogBuilder.show();
            return;
        }
        // the caller's callback toggles the protection once the password is confirmed
        showPasswordPrompt(activity, request, callback);
    }

    /**
     * Example: a 200-character text gives its first 127 characters, and a text of 127 or fewer
     * comes back unchanged. A null text throws.
     */
    public static String truncateTo127(final String text) {
        String substring;
        if (text.length() <= 127) {
            substring = text;
        }
        else {
            substring = null;
        }
        if (substring == null) {
            substring = text.substring(0, 127);
        }
        return substring;
    }

    public static byte[] cloneBytes(final byte[] array) {
        if (array == null) {
            return null;
        }
        // For a primitive array, clone copies every value into a new array.
        return (byte[])array.clone();
    }

    /**
     * True while the time stored under key (epoch milliseconds, as putLong writes it) is less than
     * days days ago; a key never stored gives false.
     */
    public static boolean isRecentlyUpdated(final int days, final String key) {
        final long stored = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong(key, 0L);
        // days * 86400000L is computed as a long, so days = 7 compares against 604800000 ms
        // without int overflow.
        return stored > 0L && System.currentTimeMillis() - stored < days * 86400000L;
    }

    public static void checkBackupFolder(final DocumentFile folder) throws DSException {
        // A non-directory is only logged and the method returns normally. Only a directory with
        // the wrong name throws.
        if (!folder.isDirectory()) {
            ErrorLogger.log(new DSException("Selected backup folder is a file", false));
            return;
        }
        // The comparison is exact and case-sensitive, and a null folder name also fails it and
        // throws.
        if (!TextUtils.equals(folder.getName(), "DocsScannerBackups")) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.invalid_backup_folder) + "DocsScannerBackups", false);
        }
    }

    public static short[] cloneShorts(final short[] array) {
        if (array == null) {
            return null;
        }
        return (short[])array.clone();
    }

    public static void showPasswordPrompt(final Activity activity, final Lockable request, final PasswordCallback callback) {
        // No profile, or a request while the profile's password is blank, reports
        // false before any UI is shown.
        if (getSecurityProfile() == null) {
            callback.onResult(false);
            return;
        }
        if (request != null && TextUtils.isEmpty(getSecurityProfile().password)) {
            callback.onResult(false);
            return;
        }
        // The biometric path needs the preference on, biometric support and an AppCompatActivity.
        // Otherwise the password dialog is shown.
        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("IS_BIOMETRIC_ENABLE", false) && SharedHelper.isBiometricAvailable(activity) && activity instanceof AppCompatActivity) {
            try {
                final AppCompatActivity compatActivity = (AppCompatActivity)activity;
                final SharedHelper helper = new SharedHelper();
                helper.third = compatActivity;
                // no state listener: PasswordPromptListener keeps it without reading it
                helper.showBiometricPrompt(request, callback, null);
                return;
            }
            catch (final Exception ex) {
                // Any exception from the biometric setup falls back to the password dialog, so the
                // callback still gets a path to a result.
                ErrorLogger.log(ex);
                showSetPasswordDialog(activity, request, callback);
                return;
            }
        }
        showSetPasswordDialog(activity, request, callback);
    }

    /**
     * Gives the same results as Integer.compare, as compareLongs does for longs.
     */
    public static int compareInts(final int x, final int y) {
        if (x < y) {
            return -1;
        }
        if (x == y) {
            return 0;
        }
        return 1;
    }

    public static int compareLongs(final long x, final long y) {
        if (x < y) {
            return -1;
        }
        if (x == y) {
            return 0;
        }
        return 1;
    }

    public static byte[] concatBytes(final byte[] first, final byte[] second) {
        // If one side is null, a copy of the other is returned, and two nulls give null. Otherwise
        // the result is always a fresh array.
        if (first == null) {
            return cloneBytes(second);
        }
        if (second == null) {
            return cloneBytes(first);
        }
        final byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] concatAllBytes(final byte[][] arrays) {
        int totalLength = 0;
        // A null element throws, and an empty outer array gives an empty result.
        for (int i = 0; i != arrays.length; ++i) {
            totalLength += arrays[i].length;
        }
        final byte[] result = new byte[totalLength];
        int offset = 0;
        for (int j = 0; j != arrays.length; ++j) {
            System.arraycopy(arrays[j], 0, result, offset, arrays[j].length);
            offset += arrays[j].length;
        }
        return result;
    }

    /**
     * The loops never stop early on a mismatch: they run min(length) times, then up to
     * second.length. Example: {1, 2} against {1, 2, 3} starts with difference = 2 ^ 3 = 1, so the
     * result is false.
     */
    public static boolean constantTimeEquals(final byte[] first, final byte[] second) {
        if (first == null || second == null) {
            return false;
        }
        if (first == second) {
            return true;
        }
        int n;
        if (first.length < second.length) {
            n = first.length;
        }
        else {
            n = second.length;
        }
        // A length mismatch alone makes difference non-zero, so arrays that differ in length are
        // never equal.
        int difference = first.length ^ second.length;
        for (int i = 0; i != n; ++i) {
            difference |= (first[i] ^ second[i]);
        }
        while (n < second.length) {
            // Each tail term b ^ ~b is all ones and only adds bits. The loop runs only when second
            // is the longer array.
            difference |= (second[n] ^ ~second[n]);
            ++n;
        }
        return difference == 0;
    }

    public static Uri renameOverwrite(final File source, final File target) throws ImageCaptureException {
        // The existing target is deleted first, because File.renameTo's behaviour on an existing
        // target depends on the platform.
        if (target.exists()) {
            target.delete();
        }
        if (source.renameTo(target)) {
            return Uri.fromFile(target);
        }
        // A failed rename throws ImageCaptureException naming the target path.
        throw new ImageCaptureException(1, "Failed to overwrite the file: " + target.getAbsolutePath(), (Throwable)null);
    }

    public static byte[] copyByteRange(final int from, final int to, final byte[] source) {
        final int rangeLength = rangeLength(from, to);
        final byte[] array = new byte[rangeLength];
        // Bytes past the end of source stay zero. Example: from 3 and to 8 on a 5-byte source give
        // 5 bytes, with 2 copied and 3 zeros. A from value beyond source.length makes arraycopy
        // throw.
        System.arraycopy(source, from, array, 0, Math.min(source.length - from, rangeLength));
        return array;
    }

    /**
     * Copies in 8192-byte chunks until -1 and returns the byte count. Neither stream is closed or
     * flushed.
     */
    public static final long copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        final byte[] array = new byte[8192];
        int read = inputStream.read(array);
        long n = 0L;
        while (read >= 0) {
            outputStream.write(array, 0, read);
            n += read;
            read = inputStream.read(array);
        }
        return n;
    }

    /**
     * These four abstract layout hooks are left to subclasses, and no method in this class calls
     * them.
     */
    public abstract int getViewSize(View view, ViewGroup.MarginLayoutParams params);

    public abstract int getTargetOffset();

    public abstract ViewPropertyAnimator createTranslationAnimator(int offset, View view);

    public abstract int align(int size, int space, LayoutDirection layoutDirection);

}
