/*
 * Tests PDF handling on the home screen. writePdf builds real PDFs with the com.lowagie writer.
 * The split and save tests register a PDF with MiscHelper so it shows as a home row, then use its
 * option sheet or its selection menu. The import test shares a PDF through FileProvider and
 * answers the picker with it. startHome keeps the controller so the @After method can tear home
 * down after each test.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.openDocumentSheet;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DocumentQuery;
import unnamed.ExportHelper;
import unnamed.FileInfo;
import unnamed.FolderListItem;
import unnamed.MiscHelper;
import unnamed.ScannerDirectories;

/**
 * PDF documents on the home screen, on the host's PdfRenderer: a two-page PDF's Split opens its
 * dialog on both pages, Save to internal storage closes its progress dialog, and Import PDF makes
 * a two-page document and closes its progress dialog;
 * the PDF tools open on the host's storage with no storage warning.
 */
@RunWith(HostTestRunner.class)
public class HomePdfDocumentTest {

    /**
     * Set only through startHome(); the field stays null if a test never starts home.
     */
    private ActivityController<AppMainActivity> controller;

    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Stores the controller before returning, so closeHome() can pause, stop and destroy home
     * later.
     */
    private AppMainActivity startHome() {
        controller = TestViews.startHome();
        return controller.get();
    }

    /** A PDF of the given pages, each a line of text on A4. */
    static File writePdf(File pdf, String... pages) throws Exception {
        com.lowagie.text.Document document = new com.lowagie.text.Document();
        // The writer is attached to the stream first; the document has to be open before add and
        // closed to finish the file.
        com.lowagie.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        for (int i = 0; i < pages.length; i++) {
            // A new page starts before every entry except the first, so n strings give n pages.
            if (i > 0) {
                document.newPage();
            }
            document.add(new com.lowagie.text.Paragraph(pages[i]));
        }
        // close() finishes the PDF and, with the writer's default settings, closes the output
        // stream too.
        document.close();
        return pdf;
    }

    @Test
    public void pdfToolsOpenWithNoStorageWarning() throws Exception {
        AppMainActivity home = startHome();
        // clickMenuItem returns true only if the menu item was handled.
        assertTrue(shadowOf(home).clickMenuItem(R.id.pdf_options));
        Intent tools = shadowOf(home).getNextStartedActivity();
        AdvancePDFActivity screen = Robolectric.buildActivity(AdvancePDFActivity.class, tools).setup().get();
        // The free space is read on a thread of its own; its answer comes back on the main thread.
        for (int i = 0; i < 50 && screen.availableStorageMB < 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The message shows the value that was read; with 300 MB or more free, the warning toast
        // must not appear.
        assertTrue(String.valueOf(screen.availableStorageMB), screen.availableStorageMB >= 300);
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.insufficient_storage_warning)));
    }

    @Test
    public void splitOfATwoPagePdfOpensItsDialogOnBothPages() throws Exception {
        // File 41.pdf is registered with id 41 and name "Minutes", and its home row is found by
        // "Minutes.pdf".
        File pdf = writePdf(new File(ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance), "41.pdf"), "One", "Two");
        MiscHelper.registerFile(0, new FileInfo(pdf, "Minutes", 41));
        AppMainActivity home = startHome();

        View sheet = openDocumentSheet(home, "Minutes.pdf");
        tap(sheet, home.getString(R.string.more));
        // More reveals Split, so the sheet is laid out again before the tap.
        layout(sheet, 4000);
        tap(sheet, home.getString(R.string.split));

        Dialog split = ShadowDialog.getLatestDialog();
        TextView pages = split.findViewById(R.id.total_doc_page_txt);
        assertNotNull(pages);
        // The label is followed by " : " and the page count, which is 2 here.
        assertEquals(home.getString(R.string.number_of_pages) + " : 2", pages.getText().toString());
    }

    @Test
    public void saveToInternalClosesItsProgressDialog() throws Exception {
        File pdf = writePdf(new File(ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance), "42.pdf"), "One");
        MiscHelper.registerFile(0, new FileInfo(pdf, "Agenda", 42));
        AppMainActivity home = startHome();
        // Running the main looper first lets the home list bind its rows before rowOf searches
        // them.
        shadowOf(Looper.getMainLooper()).idle();

        // A long click on the row starts selection mode, which creates the action mode used below.
        PhoneSizeControlsTest.rowOf(home.findViewById(R.id.recycler_view), "Agenda.pdf").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.view.ActionMode mode = (androidx.appcompat.view.ActionMode) home.selectionController.actionMode;
        // performIdentifierAction runs the menu's save action directly and returns true if it was
        // handled.
        assertTrue(mode.getMenu().performIdentifierAction(R.id.save_to_internal, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog progress = ShadowDialog.getLatestDialog();
        // By now the latest dialog must be the progress dialog, and it must already be hidden.
        assertTrue(progress instanceof android.app.ProgressDialog);
        assertFalse(progress.isShowing());
    }

    @Test
    public void importedTwoPagePdfIsATwoPageDocumentAndItsDialogCloses() throws Exception {
        // The PDF is written to the app's external files folder and shared as a content Uri, as a
        // picker would share it.
        File pdf = writePdf(new File(ModuleAppConfig.instance.getExternalFilesDir(null), "Lease.pdf"), "Page one", "Page two");
        Uri shared = FileProvider.getUriForFile(ModuleAppConfig.instance, "com.cv.docscanner.provider", pdf);
        AppMainActivity home = startHome();
        // The same query runs before and after the import, so the counts can be compared.
        int before = CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(0L, 0)).size();

        assertTrue(shadowOf(home).clickMenuItem(R.id.import_pdf));
        // Import PDF opens a choice dialog, which is laid out at 2400 px so tap can find "import
        // as image".
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(choice, 2400);
        tap(choice, home.getString(R.string.import_as_image));
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        Intent result = new Intent().setData(shared);
        result.setClipData(ClipData.newRawUri("", shared));
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // The latest dialog after the result is the wait dialog; the loop polls up to about 10 s
        // until it hides.
        Dialog wait = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && wait.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(wait.isShowing());
        FolderListItem imported = null;
        // The loop keeps the last PDF item that the query returns.
        for (FolderListItem item : CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(0L, 0))) {
            if (ExportHelper.isPdf(item)) {
                imported = item;
            }
        }
        assertNotNull(imported);
        assertEquals(before + 1, CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(0L, 0)).size());
        // The document's page total must match the two pages written.
        assertEquals(2, imported.pageTotal);
    }
}
