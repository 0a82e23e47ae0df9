/*
 * Static helpers that build a message with StringBuilder and throw it as an exception, so callers
 * can fail with one call. The checked ones (ParseException, InvalidKeySpecException, IOException)
 * are thrown inside a try and passed to sneakyThrow, which rethrows the same object without a
 * throws clause. log writes a warning line to the Android log. An instance carries a type code
 * that onClick uses to send a dialog button press to a HistoryFragment handler or to a plain
 * dismiss. The same object also serves as a tab configuration strategy.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class AppLog implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    /**
     * Fixed at construction and read only by onClick, where only 14 and 15 change what a button
     * press does.
     */
    public final int type;

    public AppLog(int type) {
        this.type = type;
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwPositionOutOfBounds(int position, int limit) {
        // For position 7 and limit 4 the message is position=7, limit=4.
        String str = "position=" + position + ", limit=" + limit;
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * The suffix is appended as a char, so passing 41 ends the message with ')'.
     */
    public static void throwIllegalArgumentWithSuffix(int suffix, Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append((char) suffix);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwParseException(int errorOffset, String str) {
        try {
            // The catch gets this same ParseException back and rethrows it untouched, so callers
            // see a ParseException, not a wrapper.
            throw new ParseException(str, errorOffset);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Message order is prefix, first, second, then the index, then third.
     */
    public static void throwIllegalArgumentWithIndex(int index, String prefix, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        // The index goes in as decimal digits: prefix "Bad ", first "a", second "b", index 3 and
        // third "!" give Bad ab3!.
        sb.append(index);
        sb.append(third);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwExceptionConverter(Exception exc) {
        throw new ExceptionConverter(exc);
    }

    public static void throwInvalidKeySpec(Object obj) {
        // toString runs before the try, so a null obj throws NullPointerException here instead of
        // InvalidKeySpecException.
        String message = obj.toString();
        try {
            throw new InvalidKeySpecException(message);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIllegalArgument(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIOException(String str) {
        try {
            throw new IOException(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third, Object fourth) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntime(Throwable th) {
        // The throwable becomes the cause, and its toString becomes the message.
        throw new RuntimeException(th);
    }

    public static void throwInvalidKeySpec(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // With str "Bad key: " and obj 16 the message is Bad key: 16.
        sb.append(".");
        String message = sb.toString();
        try {
            throw new InvalidKeySpecException(message);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwDocumentException(String str) {
        throw new DocumentException(str);
    }

    public static void throwAssertionError(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        String message = sb.toString();
        // AssertionError is an Error, so catch blocks for Exception do not stop it.
        throw new AssertionError(message);
    }

    /**
     * Writes a text-only note to the Android log and returns (ErrorLogger.log reports throwables).
     */
    public static void log(String str) {
        // Uses the fixed tag AppLog at warning level and attaches no throwable.
        Log.w("AppLog", str);
    }

    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        switch (this.type) {
            case 14:
                HistoryFragment.dismissDeleteItemsDialog(dialog, dialogAction);
                break;
            case 15:
                HistoryFragment.dismissDeleteAlert(dialog, dialogAction);
                break;
            case 25:
                dialog.dismiss();
                break;
            // Every type other than 14 and 15, 25 included, only dismisses the dialog.
            default:
                dialog.dismiss();
                break;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call and the erased cast checks nothing, so
        // any throwable, checked or not, leaves unchanged. The method never returns; its
        // RuntimeException return type only lets callers write throw sneakyThrow(th) so the
        // compiler treats that path as ended.
        throw (T) thrown;
    }
}
