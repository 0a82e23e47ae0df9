/*
 * Each test builds a document from two page images, one with the word INVOICE drawn in and one
 * with an empty string drawn in. It then starts home, follows the PDF/JPEG menu item into the
 * compress screen and polls until compression is done. Next it fires the options sheet's SHARE
 * entry, sets the share sheet's text switch to the wanted state and presses share. The helper
 * polls again for the chooser, loads the chooser's stream with PDFBox and returns only page 1's
 * extracted text to the two assertions.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findList;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import unnamed.EnumOptionItem;
import unnamed.FolderListItem;

/**
 * Share from the compress screen with the share sheet's text layer switch: page 1 of the shared PDF
 * holds the words printed on the page's image when the switch is on, and no text when it is off.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's word is drawn into its image
public class ShareTextLayerTest {

    @Test
    public void textLayerSwitchOnPutsThePrintedWordsOnPageOne() throws Exception {
        String text = sharedPageOneText(true);
        // The word is matched in upper case and as a substring, so any case or extra characters
        // that the extractor adds around it still pass.
        assertTrue(text, text.toUpperCase().contains("INVOICE"));
    }

    @Test
    public void textLayerSwitchOffLeavesPageOneWithoutText() throws Exception {
        String text = sharedPageOneText(false);
        // Trimming lets the line separators that the stripper writes for a page pass, while any
        // other character fails the test.
        assertEquals("", text.trim());
    }

    /** Home, a two-page document's PDF/JPEG button, the compress screen's Share: page 1's text. */
    private static String sharedPageOneText(boolean textLayer) throws Exception {
        // The two addPage calls below supply the pages that the final page-count check expects;
        // each image is 800 by 1000, the same size given here.
        FolderListItem document = TestDocuments.scannedDocument("Letters", 0, 800, 1000);
        TestDocuments.addPage(document, TestDocuments.textImage(800, 1000, "INVOICE", 80f));
        TestDocuments.addPage(document, TestDocuments.textImage(800, 1000, "", 80f));
        ActivityController<AppMainActivity> home = startHome();
        // clickMenuItem returns whether the item was handled, so the test stops here if home lacks
        // the PDF/JPEG entry.
        assertTrue(shadowOf(home.get()).clickMenuItem(R.id.pdf_jpeg));
        CompressedPDFActivity screen = Robolectric.buildActivity(CompressedPDFActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        // Polls for up to 200 × 100 ms = 20 s. Both conditions must clear: compression has
        // stopped, and the current item has a compressed path for Share to use.
        for (int i = 0; i < 200 && (screen.compressionRunning || screen.documentHolder.getCurrentItem().compressedPath == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The options sheet is a FastAdapter list, and the test scans it for the SHARE entry
        // instead of relying on a fixed position.
        FastAdapter menu = (FastAdapter) findList(screen.actionHandler.optionsSheet.menuView).getAdapter();
        for (int i = 0; i < menu.getItemCount(); i++) {
            IItem entry = menu.getItem(i);
            if (entry instanceof EnumOptionItem && ((EnumOptionItem) entry).option == CommonMenuEnums.SHARE) {
                // The adapter's click listener is called directly with a null view, just as a row
                // tap would deliver the item and its position.
                menu.getOnClickListener().onClick(null, menu.getAdapter(i), entry, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The share options open as a dialog, so the latest dialog's window holds the switch and
        // the share button.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(sheet, 2400);
        SwitchMaterial textSwitch = sheet.findViewById(R.id.ocr_text_switch);
        // The switch is clicked only when its state differs from the wanted one, so the test holds
        // whatever the sheet's default is.
        if (textSwitch.isChecked() != textLayer) {
            textSwitch.performClick();
        }
        sheet.findViewById(R.id.share_button).performClick();
        Intent chooser = null;
        // Polls for up to 300 × 100 ms = 30 s, because the PDF is written off the main thread
        // before the chooser starts.
        for (int i = 0; i < 300 && chooser == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(chooser);
        // The chooser wraps the send intent in EXTRA_INTENT, and the PDF's content Uri sits in
        // that inner intent's EXTRA_STREAM.
        Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = screen.getContentResolver().openInputStream(pdf);
             org.apache.pdfbox.pdmodel.PDDocument shared = org.apache.pdfbox.Loader.loadPDF(in.readAllBytes())) {
            assertEquals(2, shared.getNumberOfPages());
            org.apache.pdfbox.text.PDFTextStripper stripper = new org.apache.pdfbox.text.PDFTextStripper();
            // Limiting the stripper to page 1 keeps page 2 out of the returned text.
            stripper.setStartPage(1);
            stripper.setEndPage(1);
            return stripper.getText(shared);
        }
    }
}
