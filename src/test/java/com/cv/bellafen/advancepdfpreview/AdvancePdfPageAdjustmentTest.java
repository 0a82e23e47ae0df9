/*
 * Tests the page adjustment dialog of AdvancePDFActivity under Robolectric. openPdf registers a
 * PDF document, builds the viewer from the intent launchPdfTool starts, and idles past the load
 * timeout. openPageAdjustment clicks the PDF_PAGE_ADJUSTMENT menu entry, finds the dialog fragment
 * by tag and waits until its page list fills. One test rotates the page, confirms with OK, waits
 * for the document's file to change and reads the page rotation with PdfReader. The other checks
 * that the grid toggle changes the column count.
 */
package com.cv.bellafen.advancepdfpreview;

import static com.cv.docscanner.TestViews.findList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import unnamed.EnumOptionItem;
import unnamed.FolderListItem;
import unnamed.MiscHelper;
import unnamed.ScannerDirectories;

/**
 * The PDF screen's page adjustment: the header's rotate turns the pages, OK hands the pages back to
 * the document, and the PDF is built again with the rotation.
 */
@RunWith(HostTestRunner.class)
public class AdvancePdfPageAdjustmentTest {

    /**
     * Each call builds a new activity on a newly registered document, so the two tests do not
     * share screen state.
     */
    private static AdvancePDFActivity openPdf() throws Exception {
        FolderListItem item = TestDocuments.registeredPdf(40, "Scan", "Page one");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike the compress test, no PDFOperation is passed, so the screen is opened without a
        // tool.
        MiscHelper.launchPdfTool(home, item, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        AdvancePDFActivity screen = Robolectric.buildActivity(AdvancePDFActivity.class, intent).setup().get();
        // The viewer opens the PDF; the wait also runs past its slow-load timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        return screen;
    }

    private static PdfPageAdjustmentDialog openPageAdjustment(AdvancePDFActivity screen) throws Exception {
        FastAdapter menu = (FastAdapter) findList(screen.pdfViewComponents.sizeLabel.menuView).getAdapter();
        for (int i = 0; i < menu.getItemCount(); i++) {
            EnumOptionItem entry = (EnumOptionItem) menu.getItem(i);
            if (entry.option == CommonMenuEnums.PDF_PAGE_ADJUSTMENT) {
                // The adapter's click listener runs the entry's handler directly with a null view,
                // as a tap would.
                menu.getOnClickListener().onClick(null, menu.getAdapter(i), entry, i);
            }
        }
        // idle() runs the work the click posted, such as showing the dialog fragment, before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        PdfPageAdjustmentDialog dialog = (PdfPageAdjustmentDialog) screen.getSupportFragmentManager().findFragmentByTag("PdfPageAdjustmentDialog");
        // The page list fills asynchronously. The loop polls up to 50 times and returns the dialog
        // even if it is still empty, leaving the failure to the test's own assertions.
        for (int i = 0; i < 50 && dialog.adapter.getAdapterItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog;
    }

    @Test
    public void rotateThenOkRotatesTheDocumentsPage() throws Exception {
        // The document's file before the change; a rebuilt PDF shows up as the current document
        // pointing to a different file.
        File pdf = new File(ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance), "40.pdf");
        AdvancePDFActivity screen = openPdf();
        PdfPageAdjustmentDialog dialog = openPageAdjustment(screen);
        View view = dialog.getView();
        view.findViewById(R.id.rotate_layout).performClick();
        view.findViewById(R.id.ok_icon).performClick();
        File current = null;
        // The rebuild is asynchronous. If the file never changes within 50 rounds, current stays
        // 40.pdf and the rotation assertion then fails on the unrotated file.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            current = screen.pdfListHolder.getCurrentDocument().getCurrentFile();
            if (!current.equals(pdf)) {
                break;
            }
        }

        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(current.getPath());
        // PdfReader numbers pages from 1, and one rotate click is expected to give 90 degrees on
        // the first page.
        assertEquals(90, reader.getPageRotation(1));
        reader.close();
    }

    @Test
    public void theGridToggleChangesTheColumnCount() throws Exception {
        PdfPageAdjustmentDialog dialog = openPageAdjustment(openPdf());
        // The grid starts with 2 columns, and one tap on view_layout switches it to 3.
        assertEquals(2, ((GridLayoutManager) dialog.recyclerView.getLayoutManager()).getSpanCount());
        dialog.getView().findViewById(R.id.view_layout).performClick();
        assertEquals(3, ((GridLayoutManager) dialog.recyclerView.getLayoutManager()).getSpanCount());
    }
}
