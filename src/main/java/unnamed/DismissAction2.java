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

/**
 * One object serves several callback roles; mode picks the behavior in onClick and onCancel.
 */
public final  class DismissAction2 implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, com.android.volley.Response.ErrorListener {
    public final int mode;

    private void reset() {
    }

    public DismissAction2(int i) {
        this.mode = i;
    }

    /**
     * Every mode, including the default, ends by dismissing the dialog.
     */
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
     * Only mode 9 leaves the cloud files map untouched; every other mode clears it.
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
     * Any nonzero i becomes true for the DSException flag; 0 becomes false.
     */
    public static void throwDsException(int i, String str) throws DSException {
        throw new DSException(str, i != 0);
    }

    /**
     * str is the prefix and obj is appended: ("x", "bad: ") gives "bad: x".
     */
    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The cause's toString is appended to the prefix, and the cause is also kept as the
     * exception's cause.
     */
    public static void throwPemException(String str, Exception exc) throws PEMException {
        throw new PEMException(new StringBuilder(str).append(exc.toString()).toString(), exc);
    }

    /**
     * Appends to the caller's builder before throwing, so the caller's builder is changed.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object obj, Object obj2) {
        builder.append(obj);
        builder.append(obj2);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public final void onAccountChanged(IAccount iAccount, ISingleAccountPublicClientApplication iSingleAccountPublicClientApplication) {

    }

    public final void onResponse(ValueSupplier2 value) {

    }

    public final void onErrorResponse(VolleyError volleyError) {


    }
}
