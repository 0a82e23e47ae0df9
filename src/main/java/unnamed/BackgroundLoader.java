package unnamed;

import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind 21: the pages of the page-adjustment dialog, read in the background from the document the
 * advance PDF screen shows. A document adjusted before keeps its page list (PdfDocument3.items, the
 * order, deletions and rotations PdfChangesTask applies); otherwise each page of the current file
 * gets a fresh entry, numbered from 1.
 */
public final class BackgroundLoader implements Callable<ArrayList<PageAdjustmentItem>> {
    public final PdfPageAdjustmentDialog dialog;
    public final int kind;

    public BackgroundLoader(PdfPageAdjustmentDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public ArrayList<PageAdjustmentItem> call() throws Exception {
        PdfDocument3 document = dialog.activity.pdfListHolder.getCurrentDocument();
        if (document.items == null || document.items.isEmpty()) {
            File file = document.getCurrentFile();
            ArrayList<PageItemProvider> pages = new ArrayList<>();
            int count = PdfExportUtils.readPageCount(file);
            for (int i = 1; i <= count; i++) {
                PageItemProvider page = new PageItemProvider();
                page.pageNumber = i;
                pages.add(page);
            }
            document.items = pages;
        }
        ArrayList<PageAdjustmentItem> items = new ArrayList<>();
        for (PageItemProvider page : (ArrayList<PageItemProvider>) document.items) {
            items.add(new PageAdjustmentItem(dialog.activity, page, String.valueOf(page.pageNumber)));
        }
        return items;
    }
}
