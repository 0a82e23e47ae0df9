/*
 * A dialog button callback that dismisses its dialog, bundled with static helpers, most of which
 * build a message and throw. Several join a prefix with one to three values and add no separator,
 * so the caller's prefix must carry any spacing. The checked CertIOException and
 * GeneralSecurityException are raised through sneakyThrow, so those helpers declare nothing. Two
 * helpers don't throw: one returns the platform's consumed-insets constant and one sets a window's
 * display-cutout layout mode.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.work.WorkInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.iab.gpp.encoder.error.DecodingException;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import javax.crypto.Cipher;

import org.bouncycastle.cert.CertIOException;

public final class XAesGcmProtoSerialization implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final int type;

    public XAesGcmProtoSerialization(int type) {
        this.type = type;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    /**
     * The int is cast to char, so character 65 at index 3 gives "Failed writing A at index 3".
     */
    public static void throwWriteFailure(int character, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) character + " at index " + index);
    }

    /**
     * Prefix then value; for example, prefix "size: " with -1 gives "size: -1".
     */
    public static void throwArgumentErrorInt(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwArgumentErrorLong(long value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * sneakyThrow always throws, so the outer throw never runs; the RuntimeException return type
     * only lets this line compile as a throw statement.
     */
    public static void throwMalformedData(Object data, RuntimeException cause) {
        throw sneakyThrow(new CertIOException("malformed data: " + data, cause));
    }

    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new FileNotFoundException(message);
    }

    public static void throwDecodingException(String message, Exception cause) {
        throw new DecodingException(message, cause);
    }

    public static void throwArgumentError(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwArgumentError(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * Appends to the caller's builder, changing it, before throwing its contents.
     */
    public static void throwArgumentErrorFrom(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Same pattern as throwMalformedData, here for the checked GeneralSecurityException.
     */
    public static void throwSecurityError(String prefix, Object first, Object second) {
        throw sneakyThrow(new GeneralSecurityException(new StringBuilder(prefix).append(first).append(second).toString()));
    }

    /**
     * Dismisses on any action, whichever button was pressed and whatever type holds.
     */
    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast checks nothing and the original Throwable is
        // thrown unchanged; at call sites T is inferred as RuntimeException, so no throws clause
        // is required.
        throw (T) thrown;
    }
}
