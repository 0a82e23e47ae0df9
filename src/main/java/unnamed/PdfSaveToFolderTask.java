/*
 * Copies PDFs from the tools screen into a folder of the app's database as new documents, as a
 * Callable that can run on a background executor. The host activity and its DocumentSet come from
 * the SelectionManager, and exportAll picks either every document in the set's sink list or only
 * the current one. Each copy gets a fresh unique id, used both as its file name in the documents
 * directory and as the registered record id. The save options' password, when set, is applied to
 * each copy.
 */
package unnamed;

import android.text.TextUtils;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class PdfSaveToFolderTask implements Callable {
    public final SelectionManager request;
    public final boolean exportAll;
    public final long folderId;

    public PdfSaveToFolderTask(SelectionManager request, boolean exportAll, long folderId) {
        this.request = request;
        this.exportAll = exportAll;
        this.folderId = folderId;
    }

    @Override
    public final Object call() throws DSException {
        long folderId = this.folderId;
        final SelectionManager selection = request;
        AdvancePDFActivity activity = (AdvancePDFActivity) selection.host;
        try {
            List documents = new ArrayList();
            DocumentSet docs = (DocumentSet) selection.documents;
            boolean exportAll = this.exportAll;
            // True takes the whole sink list in its order; false copies only the document the
            // screen currently shows.
            if (exportAll) {
                documents.addAll((ArrayList) docs.sink);
            } else {
                documents.add(docs.getCurrentDocument());
            }
            Iterator iter = documents.iterator();
            while (iter.hasNext()) {
                PdfDocument3 document = (PdfDocument3) iter.next();
                // The activity is checked before each copy. Once it is destroyed, the loop returns
                // null: copies already made stay registered and the rest are skipped.
                if (!ActivityUtils.isActivityDestroyed(activity)) {
                    long id = DocScannerUtils2.uniqueId();
                    String displayName = document.getDisplayName(false);
                    File destinationFile = new File(ScannerDirectories.getDocumentsDir(activity), id + ".pdf");
                    File sourceFile = document.getCurrentFile();
                    // A password chosen in the save menu protects the saved copy.
                    String password = activity.pdfViewComponents.getSaveOptions().password;
                    if (!TextUtils.isEmpty(password)) {
                        // The encrypt directory is created before encryptPdf runs. The encrypted
                        // file is then copied into place and deleted, so only the destination copy
                        // remains.
                        ScannerDirectories.getEncryptDir().mkdirs();
                        File encrypted = new File(PdfShareTask.encryptPdf(sourceFile.getPath(), password));
                        DocScannerUtils2.copyFile(encrypted, destinationFile);
                        encrypted.delete();
                    } else {
                        DocScannerUtils2.copyFile(sourceFile, destinationFile);
                    }
                    FileInfo item = new FileInfo(destinationFile, displayName, id);
                    // Registration under folderId happens only after the copy has been made, and
                    // the new id is then added to FolderListItem.activeIds.
                    MiscHelper.registerFile(folderId, item);
                    FolderListItem.activeIds.add(id);
                } else {
                    return null;
                }
            }
            return null;
        } catch (Throwable th) {
            // Any failure, such as a copy or registration error, is passed to
            // ErrorLogger.wrapException and thrown, which ends the remaining copies.
            throw ErrorLogger.wrapException(th);
        }
    }
}
