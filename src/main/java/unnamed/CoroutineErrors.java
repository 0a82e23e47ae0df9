/*
 * Gathers static helpers that cast objects to Android types or build and throw exceptions, some of
 * them routing checked exceptions through sneakyThrow so that callers need not declare them. The
 * same class also acts as a set of small callbacks. Cancelling does nothing, and check aborts when
 * the current thread is interrupted. A preference change stores a boolean setting, a network error
 * is only logged, a list click reports the item's selection, and a dialog button dismisses the
 * dialog. The class has no fields, so no state carries over between calls.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.android.volley.VolleyError;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CoroutineErrors implements com.mikepenz.fastadapter.listeners.OnClickListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, Cancellable, Checkable2, androidx.preference.Preference.OnPreferenceChangeListener, com.android.volley.Response.ErrorListener {
    /**
     * An unchecked cast: a null argument passes through, and an argument of any other type throws
     * ClassCastException.
     */
    public static ImageDecoder.Source asImageDecoderSource(Object source) {
        return (ImageDecoder.Source) source;
    }

    public static CameraExtensionCharacteristics asCameraExtensionCharacteristics(Object characteristics) {
        return (CameraExtensionCharacteristics) characteristics;
    }

    public static void throwEofException() {
        // EOFException is checked, but sneakyThrow lets it escape without a throws clause, so this
        // method never returns normally.
        try {
            throw new EOFException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message is prefix, then the three objects, then lastChar as one char; for example (41, "f(", "x",
     * ",", "y") gives "f(x,y)".
     */
    public static void throwFormattedIllegalArgument(int lastChar, String prefix, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append((char) lastChar);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The message is the prefix, then the fragment's toString, then a fixed suffix; a null
     * fragment raises NullPointerException instead.
     */
    public static void throwAlreadyAttachedState(androidx.fragment.app.Fragment fragment, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment.toString());
        sb.append(" is already attached to a FragmentManager.");
        throw new IllegalStateException(sb.toString());
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwException(String message) {
        try {
            throw new Exception(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends to the caller's builder, so that builder is changed before the exception is thrown.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * A null value raises NullPointerException rather than IllegalArgumentException.
     */
    public static void throwIllegalArgumentForObject(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNumberFormatException(String message) {
        throw new NumberFormatException(message);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void check() {
        // isInterrupted reads the interrupt flag without clearing it, so repeated checks keep
        // failing. The checked InterruptedIOException escapes through sneakyThrow, letting
        // long-running work stop at each call.
        try {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException("Sync cancelled");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onPreferenceChange(androidx.preference.Preference preference, Object newValue) {
        // newValue must be a Boolean or the cast throws; returning true tells the preference to
        // accept the new value.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("AUTO_ADD_CLOUD_SYNC", (Boolean) newValue);
        return true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs at debug level; the error itself is not inspected.
        Log.d("CloudSync", "sync_help_unavailable using_bundled_answers=true");
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
        // Returns whether the item is selected, which FastAdapter takes as whether the click was
        // handled; the cast assumes every item is a SelectableItem.
        return ((SelectableItem) item).isSelected();
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        // Dismisses the dialog whichever button was pressed.
        dialog.dismiss();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
