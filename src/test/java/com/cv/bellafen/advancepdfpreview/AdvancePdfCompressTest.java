/*
 * Runs the compress flow end to end under Robolectric. The test first registers a PDF document and
 * launches the PDF tool with COMPRESS from a bare activity. It then starts the captured intent as
 * AdvancePDFActivity and advances the main looper's clock. Next it clicks the bottom menu's SAVE
 * entry, picks "Save as new in app" in the sheet and confirms the path dialog's move_here button.
 * Finally it polls for the success toast and counts the PDFs in the documents directory.
 */
package com.cv.bellafen.advancepdfpreview;

import static com.cv.docscanner.TestViews.findList;
import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.R;
import com.cv.bellafen.common.helper.PDFOperation;
import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.EnumOptionItem;
import unnamed.FolderListItem;
import unnamed.MiscHelper;
import unnamed.ScannerDirectories;

/**
 * A PDF document's Compress (home option sheet): the PDF screen opens on the compress settings, and
 * its bottom menu's Save, "Save as new in app", "Save here" keeps the compressed copy as a new document.
 */
@RunWith(HostTestRunner.class)
public class AdvancePdfCompressTest {

    /**
     * idleFor moves the main looper's clock forward and runs the delayed tasks that fall due, so a
     * 61-second wait costs no real time.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void compressedCopyIsSavedAsANewDocument() throws Exception {
        // The final count of 2 assumes this document's PDF is the only PDF in the documents
        // directory before the save.
        FolderListItem item = TestDocuments.registeredPdf(30, "Report", "Quarterly report");
        File documents = ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance);

        // A plain Activity can serve as the host because launchPdfTool only starts an intent.
        // Robolectric records that intent without launching it, so the test builds
        // AdvancePDFActivity itself from getNextStartedActivity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MiscHelper.launchPdfTool(home, item, PDFOperation.COMPRESS);
        Intent intent = shadowOf(home).getNextStartedActivity();
        AdvancePDFActivity screen = Robolectric.buildActivity(AdvancePDFActivity.class, intent).setup().get();
        // The viewer opens the PDF; the wait also runs past its slow-load timeout.
        wait(61);
        View root = screen.getWindow().getDecorView();
        // The decor view is laid out explicitly so that findText can reach the compress settings
        // text.
        layout(root, 6000);
        assertNotNull(findText(root, screen.getString(R.string.compress_high_compression)));

        screen.pdfViewComponents.sizeLabel.menuView.hideTopTool();
        FastAdapter menu = (FastAdapter) findList(screen.pdfViewComponents.sizeLabel.menuView).getAdapter();
        // The menu is driven through FastAdapter's click listener with a null view, which runs the
        // tap handler without a laid-out row. Every entry whose option is SAVE gets clicked.
        for (int i = 0; i < menu.getItemCount(); i++) {
            EnumOptionItem entry = (EnumOptionItem) menu.getItem(i);
            if (entry.option == CommonMenuEnums.SAVE) {
                menu.getOnClickListener().onClick(null, menu.getAdapter(i), entry, i);
            }
        }
        wait(2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetRoot = sheet.getWindow().getDecorView();
        layout(sheetRoot, 6000);
        View saveAsNew = findText(sheetRoot, screen.getString(R.string.save_as_new_in_app));
        // The label's text view is not the click target, so the loop walks up to the nearest
        // clickable ancestor.
        while (!saveAsNew.isClickable()) {
            saveAsNew = (View) saveAsNew.getParent();
        }
        saveAsNew.performClick();
        wait(2);
        View pathDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pathDialog.findViewById(R.id.move_here).performClick();
        // Saving finishes asynchronously, so each round sleeps the test thread and advances the
        // looper. It stops at the success toast or after 50 rounds, and the next assertion then
        // reports a timeout.
        for (int i = 0; i < 50 && !screen.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            wait(1);
        }

        assertEquals(screen.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast());
        // Only .pdf files count: the original document plus the compressed copy give 2.
        assertEquals(2, documents.listFiles((dir, name) -> name.endsWith(".pdf")).length);
    }
}
