/*
 * Combines a dialog-button callback and a permission callback, selected by an integer kind, with
 * static helpers. Most of the helpers build a message and throw it as an unchecked exception. In
 * onClick every kind only dismisses the dialog, and onGranted and onComplete do nothing. The other
 * helpers return a cast value or an enum constant.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.os.Build;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.fasterxml.jackson.core.JsonParseException;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.microsoft.identity.common.java.commands.parameters.InteractiveTokenCommandParameters;
import com.microsoft.identity.common.java.providers.oauth2.IAuthorizationStrategy;
import com.microsoft.identity.common.java.strategies.IAuthorizationStrategyFactory;
import com.microsoft.identity.common.java.util.IBroadcaster;
import com.microsoft.identity.common.java.util.ported.PropertyBag;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.LinkOption;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;

public final class MultiRoleDelegate implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, PremiumManager.PermissionCallback {
    /**
     * Records which caller built this instance; onClick behaves the same for every value.
     */
    public final int kind;

    public MultiRoleDelegate(int kind) {
        this.kind = kind;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object o) {
        // Unchecked cast: an argument that is not a PerformancePoint throws ClassCastException.
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) o;
    }

    public static LinkOption noFollowLinks() {
        // Callers can pass this to java.nio.file methods to act on a link itself rather than on
        // its target.
        return LinkOption.NOFOLLOW_LINKS;
    }

    public static void throwChannelMismatch(int count, int channels) {
        // For example, count 7 and channels 3 give "Provided data element number (7) should be
        // multiple of the Mat channels count (3)".
        String s = "Provided data element number (" + count + ") should be multiple of the Mat channels count (" + channels + ")";
        throw new UnsupportedOperationException(s);
    }

    public static void throwNullSubfield(int index, Object value) {
        String s = "Source subfield " + index + " is present but null: " + value;
        throw new IllegalStateException(s);
    }

    public static void throwIllegalState(String prefix, Object first, Object second) {
        // The pieces are joined with no separator, so prefix "a", first 1 and second 2 give "a12";
        // null arguments appear as "null".
        String s = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(s);
    }

    public static void throwIllegalStateDetailed(String prefix, Object first, Object second, Object third, Object fourth) {
        String s = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(s.toString());
    }

    public static void throwIllegalArgument(StringBuilder builder, Object first, Object second) {
        // The appends go into the caller's builder, so that builder still holds the full message
        // after the throw.
        builder.append(first);
        builder.append(second);
        String s = builder.toString();
        throw new IllegalArgumentException(s.toString());
    }

    public void onComplete() {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        // Kinds 6, 15, 22 and 24 and every other value all take the same dismiss path.
        switch (kind) {
            case 6: {
                dialog.dismiss();
                return;
            }
            case 15: {
                dialog.dismiss();
                return;
            }
            case 22: {
                dialog.dismiss();
                return;
            }
            case 24: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Kind 26 is the picker toolbar title's media-access check; once access is held there is
     * nothing more to do.
     */
    @Override
    public void onGranted() {
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged while the
        // compiler treats it as whatever type T the caller infers.
        throw (T) thrown;
    }
}
