/*
 * Acts as a dialog single-button callback and a Volley error listener whose behaviour is picked by
 * a mode fixed at construction. onClick dismisses the dialog whatever the mode, while onCancel
 * clears the LocalDatabase cloud files map in every mode except 9. The static helpers each build
 * an exception message by appending a value to a prefix and then throw at once, so none of them
 * returns normally.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.bellafen.advancepdfpreview.activity.PageAdjustmentActivity;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.exceptions.DSException;
import com.fasterxml.jackson.core.JsonParseException;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;

import org.bouncycastle.openssl.PEMException;

public final  class DismissAction2 implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, com.android.volley.Response.ErrorListener {
    /**
     * Only onCancel's outcome depends on this value, because every onClick branch dismisses the
     * dialog the same way.
     */
    public final int mode;

    private void reset() {
    }

    public DismissAction2(int mode) {
        this.mode = mode;
    }

    public final void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        switch (this.mode) {
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 16:
                dialog.dismiss();
                return;
            case 17:
                dialog.dismiss();
                return;
            case 18:
                dialog.dismiss();
                return;
            case 19:
                dialog.dismiss();
                return;
            case 21:
                dialog.dismiss();
                return;
            case 28:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    /**
     * Mode 9 returns without touching the database; 11 and all other modes clear the cloud files
     * map through the LocalDatabase singleton.
     */
    public final void onCancel() {
        switch (this.mode) {
            case 9:
                return;
            case 11:
                LocalDatabase.getInstance().clearCloudFilesMap();
                return;
            default:
                LocalDatabase.getInstance().clearCloudFilesMap();
                return;
        }
    }

    /**
     * Any nonzero flag becomes true for the DSException flag; 0 becomes false.
     */
    public static void throwDsException(int flag, String message) throws DSException {
        throw new DSException(message, flag != 0);
    }

    /**
     * value is appended to prefix: ("x", "bad: ") gives "bad: x".
     */
    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The message is the prefix followed by the cause's toString, so "bad key: " with an
     * IOException whose message is x gives "bad key: java.io.IOException: x"; the cause is also
     * kept for the stack trace.
     */
    public static void throwPemException(String prefix, Exception cause) throws PEMException {
        throw new PEMException(new StringBuilder(prefix).append(cause.toString()).toString(), cause);
    }

    /**
     * Appends to the caller's own builder, so it still holds first and second after the throw; a
     * builder holding "n=" with 1 and "!" gives the message "n=1!".
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalStateException(builder.toString());
    }

    /**
     * Same message rule as throwIllegalState, but throws IllegalArgumentException instead.
     */
    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public final void onAccountChanged(IAccount iAccount, ISingleAccountPublicClientApplication iSingleAccountPublicClientApplication) {

    }

    public final void onResponse(ValueSupplier2 value) {

    }

    public final void onErrorResponse(VolleyError volleyError) {


    }
}
