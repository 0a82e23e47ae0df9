/*
 * One listener class serves both time fields of the calendar QR form. clickType 0 sends the click
 * to the start-time handler and any other value to the end-time handler, passing the layout, the
 * context and the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateCalenderQRCodeLayout;

public final class CalendarQrClickListener implements View.OnClickListener {
    public final int clickType;
    public final CreateCalenderQRCodeLayout layout;
    public final Context context;

    public CalendarQrClickListener(CreateCalenderQRCodeLayout layout, Context context, int clickType) {
        this.clickType = clickType;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, not just 1, reaches the end-time handler.
        switch (this.clickType) {
            case 0:
                CreateCalenderQRCodeLayout.onStartTimeClick(this.layout, this.context, view);
                return;
            default:
                CreateCalenderQRCodeLayout.onEndTimeClick(this.layout, this.context, view);
                return;
        }
    }
}
