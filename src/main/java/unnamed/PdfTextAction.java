/*
 * Handles a button of the dialog that shows text extracted from a PDF; the text and the chosen
 * action are fixed at construction. The save path writes the text as UTF-8 into a new .txt file in
 * the documents directory and registers it. It then posts a RefreshByBucket event on the EventBus
 * so that lists for that parent folder refresh.
 */
package unnamed;

import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The PDF-to-text result dialog's buttons (ResultHandler2 kind 19): action 0 copies the text to the
 * clipboard, action 1 saves it as a text document (named after the open PDF) in the current
 * document's folder. The dialog does not close itself, so each action closes it.
 */
public final class PdfTextAction implements MaterialDialog.SingleButtonCallback {
    public final SelectionManager host;
    public final String text;
    public final int action;

    public PdfTextAction(SelectionManager host, String text, int action) {
        this.host = host;
        this.text = text;
        this.action = action;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        AdvancePDFActivity activity = (AdvancePDFActivity) host.host;
        // The dialog is dismissed first, so it closes even when copying or saving fails.
        dialog.dismiss();
        if (action == 0) {
            OcrResultFragment.copyText(activity, text);
            return;
        }
        DocumentSet documents = (DocumentSet) host.documents;
        PdfDocument3 current = documents.getCurrentDocument();
        // With no current document, or one without a database record, the file is registered under
        // parent id 0.
        long parentId = current != null && current.document != null ? current.document.parentId : 0L;
        String name = documents.getCurrentTitle(false);
        long id = DocScannerUtils2.uniqueId();
        File file = new File(ScannerDirectories.getDocumentsDir(activity), id + ".txt");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(text.getBytes("UTF-8"));
            stream.flush();
            // The stream is closed before the file is registered and then nulled, so the finally
            // step only deals with a stream that an exception left open.
            DocScannerUtils2.closeQuietly(stream);
            stream = null;
            // A result of zero or less from registerFile counts as failure: no refresh event is
            // posted and no success toast is shown.
            if (MiscHelper.registerFile(parentId, new FileInfo(file, name, id)) <= 0) {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            FolderListItem.activeIds.add(id);
            EventBus.getDefault().post(new UtilBusEvent.RefreshByBucket(parentId));
            Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // The value ErrorLogger.log returns is shown as a long toast.
            Toast.makeText(activity, ErrorLogger.log(e), Toast.LENGTH_LONG).show();
        } finally {
            DocScannerUtils2.closeQuietly(stream);
        }
    }
}
