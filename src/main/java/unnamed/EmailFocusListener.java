/*
 * Sends focus changes from the email QR form's fields to one of three static handlers on
 * CreateEmailQRCodeLayout, chosen by the kind fixed at construction. Each handler gets the layout,
 * the view stored here and the view whose focus changed.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateEmailQRCodeLayout;

public final class EmailFocusListener implements View.OnFocusChangeListener {

    public final CreateEmailQRCodeLayout layout;
    public final View view;
    public final int kind;

    public EmailFocusListener(CreateEmailQRCodeLayout layout, View view, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        View target = this.view;
        CreateEmailQRCodeLayout layout = this.layout;
        // Kind 0 goes to the email handler and 1 to the subject handler; any other value, such as
        // 2 or -1, falls through to the body handler.
        switch (kind) {
            default: {
                CreateEmailQRCodeLayout.onBodyFocusChange(layout, target, view, hasFocus);
                break;
            }
            case 1: {
                CreateEmailQRCodeLayout.onSubjectFocusChange(layout, target, view, hasFocus);
                break;
            }
            case 0: {
                CreateEmailQRCodeLayout.onEmailFocusChange(layout, target, view, hasFocus);
            }
        }
    }
}
