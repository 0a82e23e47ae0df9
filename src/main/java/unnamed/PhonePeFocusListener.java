/*
 * Focus listener for the PhonePe QR form that dispatches on a fixed index. Index 0 calls
 * hideKeyboardOnFocusLost, and any other value calls hideKeyboardOnFocusLostAlt. Each call
 * receives the layout, the stored view, the view whose focus changed and the new focus state.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreatePhonePeQRCodeLayout;

public final class PhonePeFocusListener implements View.OnFocusChangeListener {
    /**
     * Chooses the handler; only 0 is distinguished, and every other index takes the alternate
     * path.
     */
    public final int index;
    public final CreatePhonePeQRCodeLayout layout;
    public final View view;

    public PhonePeFocusListener(CreatePhonePeQRCodeLayout layout, View view, int i) {
        this.index = i;
        this.layout = layout;
        this.view = view;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.index;
        View view2 = this.view;
        CreatePhonePeQRCodeLayout createPhonePeQRCodeLayout = this.layout;
        switch (i) {
            case 0:
                CreatePhonePeQRCodeLayout.hideKeyboardOnFocusLost(createPhonePeQRCodeLayout, view2, view, z);
                return;
            default:
                CreatePhonePeQRCodeLayout.hideKeyboardOnFocusLostAlt(createPhonePeQRCodeLayout, view2, view, z);
                return;
        }
    }
}
