/*
 * Callable whose mode selects the task it runs for an AdvancePdfUiHelper. Mode 0 and every mode
 * other than 1 save the edited documents and return null. Mode 1 looks up stored folders with the
 * current document's title and returns the first PDF whose file equals the current page file in
 * byte length and page count. If no PDF matches, or the lookup throws, it returns null.
 */
package unnamed;

import android.text.TextUtils;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DuplicateFileFinder implements Callable {
    public final int mode;
    public final AdvancePdfUiHelper source;

    public DuplicateFileFinder(AdvancePdfUiHelper helper, int mode) {
        this.mode = mode;
        this.source = helper;
    }

    @Override
    public final Object call() {
        // Never assigned, so every path without a match returns null through it.
        FolderListItem match = null;
        switch (this.mode) {
            case 0: {
                // the confirm dialog's Save: the edited copies replace the documents' files
                this.source.documents.saveEditedDocuments();
                return null;
            }
            case 1: {
                SelectionManager selectionManager = this.source.selectionManager;
                PdfDocument3 page = this.source.documents.getCurrentDocument();
                try {
                    // Look for a stored document whose file matches the current page
                    String selectedKey = this.source.documents.getCurrentTitle(false);
                    // A null or empty title skips the lookup, and the method returns null.
                    if (!TextUtils.isEmpty(selectedKey)) {
                        ArrayList list = CVDatabaseHandler.getInstance().getFoldersByName(selectedKey);
                        if (!list.isEmpty()) {
                            for (FolderListItem document : (ArrayList<FolderListItem>) list) {
                                if (ExportHelper.isPdf(document)) {
                                    // Documents whose file cannot be built are skipped rather than
                                    // compared.
                                    File file = document.buildFile(ModuleAppConfig.instance, null);
                                    if (file == null) {
                                        continue;
                                    }
                                    // The measure is the PDF's page count.
                                    int measure = DocMenuActions.getPdfPageCount(file);
                                    File pageFile = page.getCurrentFile();
                                    int pageMeasure = DocMenuActions.getPdfPageCount(pageFile);
                                    // For example, 204800 bytes and 3 pages on both sides counts
                                    // as a match, while equal sizes with 3 and 4 pages do not; a
                                    // page count of zero or less never matches.
                                    if (file.length() == pageFile.length() && measure == pageMeasure && measure > 0) {
                                        return document;
                                    }
                                }
                            }
                            return match;
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the lookup or the page counts is logged, and the method then
                    // returns null.
                    ErrorLogger.log(e);
                }
                return match;
            }
            default: {
                // AdvancePdfUiHelper.loadDocuments' step before PdfToolListener 14's "saved" ending:
                // the edited copies replace the documents' files, as mode 0 does
                this.source.documents.saveEditedDocuments();
                return null;
            }
        }
    }
}
