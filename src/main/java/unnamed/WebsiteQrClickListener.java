/*
 * Forwards a click to a static CreateWebsiteQRCodeLayout handler, passing the layout and the
 * clicked view. Indexes 0 to 3 each have their own handler, and any other value, negative ones
 * included, goes to onOtherActionClick.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateWebsiteQRCodeLayout;

public final class WebsiteQrClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so a different action needs a separate listener instance.
     */
    public final int index;
    /**
     * The layout passed as the first argument to whichever static handler runs.
     */
    public final CreateWebsiteQRCodeLayout layout;

    public WebsiteQrClickListener(CreateWebsiteQRCodeLayout layout, int i) {
        this.index = i;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.index;
        CreateWebsiteQRCodeLayout createWebsiteQRCodeLayout = this.layout;
        // the index picks which of the layout's click handlers runs
        switch (i) {
            case 0:
                CreateWebsiteQRCodeLayout.onFirstActionClick(createWebsiteQRCodeLayout, it);
                return;
            case 1:
                CreateWebsiteQRCodeLayout.onSecondActionClick(createWebsiteQRCodeLayout, it);
                return;
            case 2:
                CreateWebsiteQRCodeLayout.onThirdActionClick(createWebsiteQRCodeLayout, it);
                return;
            case 3:
                CreateWebsiteQRCodeLayout.onFourthActionClick(createWebsiteQRCodeLayout, it);
                return;
            default:
                CreateWebsiteQRCodeLayout.onOtherActionClick(createWebsiteQRCodeLayout, it);
                return;
        }
    }
}
