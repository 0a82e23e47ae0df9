/*
 * Implements three callback interfaces in one class, and the integer type fixed at construction
 * selects the behaviour of each. Dialog button clicks dismiss the dialog for types 7 through 10.
 * Task continuations turn a finished task into 403 for type 11 and into null otherwise. List
 * selections are refused for every type. Static helpers build an exception with a prefixed message
 * and throw it, including a checked FileNotFoundException that escapes without a throws clause.
 */
package unnamed;

import android.view.View;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.util.concurrent.RejectedExecutionException;

public final class CaseDispatcher implements MaterialDialog.SingleButtonCallback, Continuation, MaterialDialog.ListCallbackSingleChoice {
    /**
     * Set once by the constructor. Types 7 to 10 matter to onClick and type 11 matters to then.
     */
    public final int type;

    public CaseDispatcher(int type) {
        this.type = type;
    }

    /**
     * Always throws, with prefix followed by the string form of value as the message: a prefix of
     * "bad id " and a value of 5 give "bad id 5".
     */
    public static void throwWithMessage(Object value, String prefix) {
        throw new RuntimeException(prefix + value);
    }

    /**
     * The object's string form comes first, so an object printing as "pool" gives "pool is
     * shutting down".
     */
    public static void throwShuttingDown(Object n) {
        throw new RejectedExecutionException(n + " is shutting down");
    }

    /**
     * The FileNotFoundException is caught at once and passed to rethrowUnchecked, so callers
     * receive that same exception, not a wrapper, although this method declares no checked
     * exception.
     */
    public static void throwFileNotFound(Object obj, String prefix) {
        try {
            throw new FileNotFoundException(prefix + obj);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so the original
     * throwable is thrown unchanged. The RuntimeException return type lets callers write "throw
     * rethrowUnchecked(th)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Dismissal does not depend on which button was pressed, because the which argument is
        // never read.
        switch (this.type) {
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9: {
                int numberColumns = FavoriteActivity.NO_FLAG;
                dialog.dismiss();
                return;
            }
            case 10: {
                int numberColumns = FavoriteActivity.NO_FLAG;
                dialog.dismiss();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
        return false;
    }

    @Override
    public Object then(Task task) throws FirebaseFirestoreException {
        // The task is not inspected, so type 11 yields 403 whether the task succeeded or failed.
        switch (this.type) {
            case 11:
                return 403;
            default: {
                // library default (Firestore cache-read continuation; app code uses only kind 11 as a continuation) lies in CaseDispatcher.2.java
                return null;
            }
        }
    }

    private final void handleDialogAction(MaterialDialog dialog, DialogAction which) {
    }
}
