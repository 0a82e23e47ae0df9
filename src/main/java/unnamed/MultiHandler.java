/*
 * Bundles a dialog button callback, an interruption check and a list-click listener in one class
 * whose int type selects behavior, plus static helpers that build a message by concatenation and
 * throw an exception. The type matters only in check(), where 12 skips the test. The dialog
 * handler dismisses for every type, and the click listener ignores the type. The shared instances
 * provide types 18 to 22 without allocating.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.TagActivity;
import com.cv.docscanner.trash.TrashActivity;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.fasterxml.jackson.core.JsonParseException;
import com.google.firebase.datatransport.TransportRegistrar;
import com.microsoft.identity.common.java.exception.ArgumentException;

import java.io.InterruptedIOException;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MultiHandler implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, Checkable2, com.mikepenz.fastadapter.listeners.OnClickListener {
    public final int type;

    public MultiHandler(int type) { this.type = type; }

    public static final MultiHandler SHORTCUT_HANDLER = new MultiHandler(18);
    public static final MultiHandler NOOP_HANDLER_19 = new MultiHandler(19);
    public static final MultiHandler NOOP_HANDLER_20 = new MultiHandler(20);
    public static final MultiHandler NOOP_HANDLER_21 = new MultiHandler(21);
    public static final MultiHandler NOOP_HANDLER_22 = new MultiHandler(22);

    private void doNothing() { }

    /**
     * This is a plain cast, so an object that is not a ShortcutManager throws ClassCastException.
     */
    public static ShortcutManager asShortcutManager(Object o) { return (ShortcutManager) o; }

    /**
     * Message parts join in this order: head, middle, first number, tail, second number. For
     * example, "index ", "= ", 3, " size ", 2 gives "index = 3 size 2".
     */
    public static void throwIllegalArgument(int firstNumber, int secondNumber, Object head, Object middle,
            Object tail) {
        throw new IllegalArgumentException("" + head + middle + firstNumber + tail + secondNumber);
    }


    /**
     * GeneralSecurityException is checked, so it is rethrown through rethrowUnchecked instead of
     * being declared; the message is msg followed by value.
     */
    public static void throwGeneralSecurity(Object value, String msg) {
        try {
            throw new GeneralSecurityException(new StringBuilder(msg).append(value).toString());
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void throwNoSuchElement(String msg) { throw new NoSuchElementException(msg); }

    public static void throwIllegalState(String msg, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(msg).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgumentConcat(String msg, Object first, Object second, Object third,
            Object fourth, Object fifth) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(first).append(second).append(third)
                .append(fourth).append(fifth).toString());
    }

    /**
     * The same unchecked rethrow lets this checked exception escape without a throws clause.
     */
    public static void throwArgumentException(String name, String argument, String message) {
        try {
            throw new ArgumentException(name, argument, message);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public void onError(Exception exception) { }

    @Override
    public void check() {
        try {
            switch (type) {
                case 12: return;
                default:
                    // isInterrupted reads the flag without clearing it, so later checks on the
                    // same thread also throw.
                    if (Thread.currentThread().isInterrupted())
                        throw new InterruptedIOException("Sync cancelled");
                    return;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
        // The tag screen opens only when the view's context resolves to the main activity;
        // returning false leaves the click unconsumed for the adapter.
        Activity activity = ActivityUtils.findActivity(view.getContext());
        if (activity instanceof AppMainActivity) {
            ToastHelper.openScreen((AppMainActivity) activity, TagActivity.class);
        }
        return false;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        switch (type) {
            case 1:
                // Every branch only dismisses the dialog.
                dialog.dismiss();
                return;
            case 2: case 3: case 4: case 5: case 6:
                dialog.dismiss();
                return;
            case 0: default:
                dialog.dismiss();
                return;
        }
    }

    /**
     * Erasure makes the cast a no-op, so any throwable passes through unchanged; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
