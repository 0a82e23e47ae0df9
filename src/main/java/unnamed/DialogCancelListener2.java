/*
 * When a dialog is cancelled, passes the held ImageProxyHolder to BarcodeResultHelper.release,
 * then clears the owner's isShowing flag.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener2
        implements DialogInterface.OnCancelListener {
    public final ImageProxyHolder callback;
    public final BarcodeResultHelper owner;

    public DialogCancelListener2(BarcodeResultHelper callback0, ImageProxyHolder callback1) {
        this.owner = callback0;
        this.callback = callback1;
    }

    @Override
    public final void onCancel(DialogInterface arg0) {
        BarcodeResultHelper.release(callback);
        this.owner.isShowing = false;
    }
}
