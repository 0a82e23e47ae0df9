/*
 * Tests search and text selection in AdvancePDFActivity on a real two-page PDF. openFromHome
 * writes the PDF with OpenPDF, registers it as Invoice.pdf, starts AppMainActivity and taps View
 * in that document's sheet. It then builds the viewer from the started intent and waits until both
 * pages are loaded. search opens the toolbar search, types the text and returns the selection
 * ActionMode held in pendingTask, and menu runs an item of that mode. One test checks that a found
 * word moves the viewer to its page, and that select all then copy takes that page's text. The
 * other checks that a missing word leaves the first page shown and makes copy report no text.
 */
package com.cv.bellafen.advancepdfpreview;

import static com.cv.docscanner.TestViews.openDocumentSheet;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.FileInfo;
import unnamed.MiscHelper;
import unnamed.ScannerDirectories;

/**
 * The PDF screen's search and text selection on a two-page PDF whose second page holds "4711",
 * opened from the home list's View: the search moves the viewer to the page that holds the word and
 * selects it; a word in no page selects nothing, and copy says so; select all then copy puts the
 * shown page's text on the clipboard.
 */
@RunWith(HostTestRunner.class)
public class AdvancePdfSearchTest {

    /**
     * Each call writes 70.pdf anew, so the page content the assertions rely on is fixed per test.
     */
    private static AdvancePDFActivity openFromHome() throws Exception {
        File pdf = new File(ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance), "70.pdf");
        com.lowagie.text.Document document = new com.lowagie.text.Document();
        com.lowagie.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new com.lowagie.text.Paragraph("Delivery note"));
        // newPage puts "Invoice 4711 paid" on the second page, which is index 1 in the viewer's
        // zero-based page count.
        document.newPage();
        document.add(new com.lowagie.text.Paragraph("Invoice 4711 paid"));
        document.close();
        MiscHelper.registerFile(0, new FileInfo(pdf, "Invoice.pdf", 70));
        // The preference is written before AppMainActivity is created, so the home screen reads
        // the new value during setup.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);

        AppMainActivity home = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(openDocumentSheet(home, "Invoice.pdf"), home.getString(R.string.view));
        // visible() attaches the activity's window, unlike the other PDF tests, which only call
        // setup().
        AdvancePDFActivity screen = Robolectric.buildActivity(AdvancePDFActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // Loading is polled for up to 100 rounds of 100 ms real sleep plus 500 ms of looper time;
        // the assertion after it reports a load that never finished.
        for (int i = 0; i < 100 && screen.pdfView.getPageCount() != 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(2, screen.pdfView.getPageCount());
        return screen;
    }

    /** The toolbar's search, the text typed into its box; returns the selection mode the screen opened. */
    private static ActionMode search(AdvancePDFActivity screen, String text) {
        // A RoboMenuItem carrying the search_bar id is passed straight to onOptionsItemSelected,
        // so the toolbar view is never tapped.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.search_bar));
        assertEquals(View.VISIBLE, screen.pdfViewComponents.searchContainer.getVisibility());
        // After setText, idle() runs the search work posted to the main looper before pendingTask
        // is read.
        screen.pdfViewComponents.searchInput.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        // The mode is expected even when nothing matches, which aWordInNoPageIsNotFound relies on
        // to press copy.
        ActionMode mode = screen.pdfViewComponents.pendingTask;
        assertNotNull(mode);
        return mode;
    }

    /**
     * performIdentifierAction runs the item's handler as if it were tapped, and idle() lets the
     * work the handler posts finish.
     */
    private static void menu(ActionMode mode, int item) {
        ((MenuBuilder) mode.getMenu()).performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchMovesToThePageOfTheWordAndSelectAllCopiesThatPage() throws Exception {
        AdvancePDFActivity screen = openFromHome();
        ActionMode mode = search(screen, "4711");

        // getCurrentPage is zero-based, so 1 means the viewer moved to the second page, where
        // "4711" is.
        assertEquals(1, screen.pdfView.getCurrentPage());
        assertEquals("4711", screen.pdfView.getSelection());
        // Select all widens the selection from the match to the whole shown page, so copy yields
        // the full "Invoice 4711 paid" line.
        menu(mode, R.id.select_all_menu);
        menu(mode, R.id.copy_menu);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Invoice 4711 paid", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aWordInNoPageIsNotFound() throws Exception {
        AdvancePDFActivity screen = openFromHome();
        ActionMode mode = search(screen, "4712");

        // With no match the viewer stays on page 0.
        assertEquals(0, screen.pdfView.getCurrentPage());
        // Copy with nothing selected shows the no_text_found toast instead of writing to the
        // clipboard.
        menu(mode, R.id.copy_menu);
        assertEquals(screen.getString(R.string.no_text_found), ShadowToast.getTextOfLatestToast());
        assertTrue(((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip() == null);
    }
}
