/*
 * Routes focus changes from a UPI QR form to one of two static handlers on
 * CreateBhimUpiQRCodeLayout. Kind 0 goes to the UPI id handler and any other kind goes to the name
 * handler.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateBhimUpiQRCodeLayout;

/**
 * Forwards focus changes to one of the layout's focus handlers, chosen by {@code kind}.
 */
public final class UpiFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final View view;
    public final CreateBhimUpiQRCodeLayout layout;
    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        switch(this.kind) {
            case 0:
                // Both the view stored at construction and the view whose focus changed are passed
                // along, together with the new focus state.
                CreateBhimUpiQRCodeLayout.onUpiIdFocusChange(this.layout, this.view, focusedView, hasFocus);
                return;
            default:
                CreateBhimUpiQRCodeLayout.onNameFocusChange(this.layout, this.view, focusedView, hasFocus);
                return;
        }
    }

    public UpiFocusChangeListener(CreateBhimUpiQRCodeLayout layout, View view, int kind) {
        this.kind = kind;
        this.view = view;

        this.layout = layout;
    }
}
