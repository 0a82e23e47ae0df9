package unnamed;

import android.content.DialogInterface;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;

/**
 * The PDF-to-zip dialog's buttons (PdfActionHandler code 14, after both option sets were switched to
 * zip): action 0 opens the save menu, any other action the share menu.
 */
public final class ZipActionListener implements DialogInterface.OnClickListener {
    public final SelectionManager host;
    public final int action;

    public ZipActionListener(SelectionManager host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdvancePdfUiHelper helper = ((AdvancePDFActivity) host.host).pdfViewComponents;
        if (action == 0) {
            helper.showSaveMenu();
        } else {
            helper.showShareMenu();
        }
    }
}
