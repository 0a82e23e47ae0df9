/*
 * Routes clicks on the saved-QR screen to one of eight QRCodeSavedActivity handlers chosen by
 * action. Codes 0 to 6 each map to a fixed handler and any other code falls back to
 * shareToAnyClick. The same listener class can thus serve each button with its own code.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.qrgenratorpro.saved_qr.QRCodeSavedActivity;

public final class SavedQrClickListener implements View.OnClickListener {

    public final QRCodeSavedActivity activity;
    public final int action;

    public SavedQrClickListener(QRCodeSavedActivity qRCodeSavedActivity, int i) {
        this.action = i;
        this.activity = qRCodeSavedActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = action;
        QRCodeSavedActivity qRCodeSavedActivity = activity;
        // 0 saves to the gallery, 1 is toolbar navigation, 2 to 6 share to WhatsApp, Facebook,
        // Instagram, Twitter and Messenger; any other value, negative ones included, shares
        // through shareToAnyClick.
        switch (i) {
            case 0:
                QRCodeSavedActivity.saveToGalleryClick(qRCodeSavedActivity, v);
                return;
            case 1:
                QRCodeSavedActivity.toolbarNavigationClick(qRCodeSavedActivity, v);
                return;
            case 2:
                QRCodeSavedActivity.shareToWhatsappClick(qRCodeSavedActivity, v);
                return;
            case 3:
                QRCodeSavedActivity.shareToFacebookClick(qRCodeSavedActivity, v);
                return;
            case 4:
                QRCodeSavedActivity.shareToInstagramClick(qRCodeSavedActivity, v);
                return;
            case 5:
                QRCodeSavedActivity.shareToTwitterClick(qRCodeSavedActivity, v);
                return;
            case 6:
                QRCodeSavedActivity.shareToMessengerClick(qRCodeSavedActivity, v);
                return;
            default:
                QRCodeSavedActivity.shareToAnyClick(qRCodeSavedActivity, v);
                return;
        }
    }
}
