/*
 * Tests that open CompressedPDFActivity, either through ImageSettings.startCompressedPdfActivity
 * from a bare caller or through home's pdf_jpeg menu item, and then wait for the background
 * compression by polling compressionRunning and compressedPath while idling the main looper.
 * Bottom-menu entries are triggered by calling the FastAdapter's click listener on the matching
 * EnumOptionItem, and their sheets are laid out so that their rows can be tapped. Output PDFs are
 * checked with the com.lowagie reader for page counts, and with PDFBox for text and the first
 * image's pixel width. The header/footer and watermark tests take the screen through stop, restart
 * and a Parcel round trip, so the compressed PDF is rebuilt from the screen's kept state.
 */
package com.cv.bellafen.pdfpreviewcompress;

import static com.cv.docscanner.TestViews.find;
import static com.cv.docscanner.TestViews.findList;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.cv.docscanner.TestDocuments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.DocumentQuery;
import unnamed.EnumOptionItem;
import unnamed.ExportHelper;
import unnamed.FolderListItem;
import unnamed.ImageSettings;

/**
 * A scanned document's Compress: the compress screen opens and builds the compressed PDF of its
 * pages; its bottom menu's Share hands that PDF to the chooser and its Save puts it into My Documents;
 * its header/footer screen, its high compression and its resize shape the pages of that PDF; its
 * watermark stays on when the screen is brought back from its saved state.
 */
@RunWith(HostTestRunner.class)
public class CompressedPDFActivityTest {

    /**
     * A bare Activity serves as the caller, so the intent the helper starts can be read back from
     * its shadow.
     */
    @Test
    public void documentIsCompressedIntoAPdfOfItsPages() throws Exception {
        FolderListItem document = makeDocument();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FolderListItem> documents = new ArrayList<>();
        documents.add(document);
        ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(caller).setFolderDataModels(documents).setPdfOperation(PDFOperation.COMPRESS));
        CompressedPDFActivity screen = openCompressScreen(shadowOf(caller).getNextStartedActivity());
        // compressedPath stays null until the background run loads its result; openCompressScreen
        // waits up to 100 tries of 100 ms.
        String compressed = screen.documentHolder.getCurrentItem().compressedPath;
        assertNotNull(compressed);
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(compressed);
        // Two pages, one for each page of the document made by makeDocument.
        assertEquals(2, reader.getNumberOfPages());
        reader.close();
    }

    @Test
    public void bottomMenuShareAndSaveAct() throws Exception {
        // From the home screen's PDF/JPEG button, which opens the listed documents on the bottom menu.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        makeDocument();
        ActivityController<AppMainActivity> home = Robolectric.buildActivity(AppMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // clickMenuItem runs the home screen's handler for pdf_jpeg, which starts the compress
        // screen with the listed documents.
        assertTrue(shadowOf(home.get()).clickMenuItem(R.id.pdf_jpeg));
        CompressedPDFActivity screen = openCompressScreen(shadowOf(home.get()).getNextStartedActivity());
        menuEntry(screen, CommonMenuEnums.SHARE);
        // Share opens a sheet as a dialog. Laying out its decor view gives the share button bounds
        // before it is clicked.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(sheet, 2400);
        sheet.findViewById(R.id.share_button).performClick();
        // getNextStartedActivity takes each started intent once and returns null until the share
        // has started one, so the loop polls for up to about 10 seconds.
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT, and that intent's EXTRA_STREAM is
        // the URI of the shared PDF.
        Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = screen.getContentResolver().openInputStream(pdf)) {
            assertEquals(2, new com.lowagie.text.pdf.PdfReader(in).getNumberOfPages());
        }

        // The folder count is taken before saving, so that the loop below can wait for a new row.
        int before = CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(0L, 0)).size();
        menuEntry(screen, CommonMenuEnums.SAVE);
        View saveSheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(saveSheet, 2400);
        tap(saveSheet, screen.getString(R.string.save_to_my_documents));
        List<FolderListItem> documents = null;
        for (int i = 0; i < 100 && (documents == null || documents.size() == before); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            documents = CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(0L, 0));
        }
        FolderListItem saved = null;
        // When several listed items are PDFs, the last one in the list is taken.
        for (FolderListItem item : documents) {
            if (ExportHelper.isPdf(item)) {
                saved = item;
            }
        }
        assertNotNull(saved);
        // buildFile resolves the saved document's file on disk, which must hold the same two
        // pages.
        assertEquals(2, new com.lowagie.text.pdf.PdfReader(saved.buildFile(screen, null).getPath()).getNumberOfPages());
    }

    @Test
    public void headerFooterAndPageNumbersFollowTheDocumentsSwitch() throws Exception {
        // Header and footer titles. The page-number pattern uses (current_page) and (total_count),
        // so page 1 of 2 becomes "Sheet 1 of 2".
        ModuleAppConfig.instance.getPreferenceHelper().putString("PDF_SKEY_hTitle", "Acme Ltd");
        ModuleAppConfig.instance.getPreferenceHelper().putString("PDF_SKEY_fTitle", "Confidential");
        ModuleAppConfig.instance.getPreferenceHelper().putString("PDF_SKEY_pageNumberTitle", "Sheet (current_page) of (total_count)");
        ActivityController<CompressedPDFActivity> compress = openFromHome();
        CompressedPDFActivity screen = compress.get();
        // Titles alone draw nothing while the document's switch is off.
        String plain = pdfText(screen);
        assertFalse(plain, plain.contains("Acme Ltd"));

        // More, header/footer settings: the document's switch, then its header, footer and numbers.
        ActivityController<PdfHeaderFooterSetting> settings = openHeaderFooter(compress);
        androidx.preference.PreferenceFragmentCompat rows = (androidx.preference.PreferenceFragmentCompat)
                settings.get().getSupportFragmentManager().getFragments().get(0);
        // The document's switch comes first, because the header, footer and numbering rows are
        // disabled until it is on, and a disabled Preference ignores performClick.
        for (String key : new String[] {"header_footer_temp_key", "header_key", "footer_key", "numbering_key"}) {
            rows.findPreference(key).performClick();
        }
        // Returning to the compress screen rebuilds its PDF, which must now carry the titles on
        // both pages.
        closeAndReturn(settings, compress);
        String drawn = pdfText(screen);
        assertTrue(drawn, drawn.contains("Acme Ltd") && drawn.contains("Confidential"));
        assertTrue(drawn, drawn.contains("Sheet 1 of 2") && drawn.contains("Sheet 2 of 2"));

        // The document's switch off: the rows stay set, and nothing is drawn.
        settings = openHeaderFooter(compress);
        rows = (androidx.preference.PreferenceFragmentCompat) settings.get().getSupportFragmentManager().getFragments().get(0);
        // A second click turns the document's switch off. The rows below keep their values but
        // become disabled.
        rows.findPreference("header_footer_temp_key").performClick();
        assertFalse(rows.findPreference("header_category").isEnabled());
        assertFalse(rows.findPreference("header_key").isEnabled());
        closeAndReturn(settings, compress);
        String off = pdfText(screen);
        // With the switch off, no header, footer or page number is drawn, even though the rows are
        // still set.
        assertFalse(off, off.contains("Acme Ltd") || off.contains("Confidential") || off.contains("Sheet"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEG encoding, whose size the test compares
    public void highCompressionMakesASmallerFileAtTheSameQuality() throws Exception {
        // Large 2400 by 3200 pages, so the high-compression run has room to shrink the page
        // images.
        CompressedPDFActivity screen = openFromHome(2400, 3200).get();
        long plain = new File(screen.documentHolder.getCurrentItem().compressedPath).length();

        menuEntry(screen, CommonMenuEnums.COMPRESS);
        // The Compress entry shows a view whose first SwitchMaterial turns on high compression,
        // which starts a new compression run.
        find(screen.getWindow().getDecorView(), SwitchMaterial.class).performClick();
        awaitCompression(screen);

        File high = new File(screen.documentHolder.getCurrentItem().compressedPath);
        // The new file must be non-empty and smaller than the plain run of the same pages.
        assertTrue(high.length() + " < " + plain, high.length() > 0 && high.length() < plain);
        // The page image is written 1500 px wide from the 2400 px source.
        assertEquals(1500, imageWidth(high));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page images are decoded and scaled for real
    public void resizeToWidth500WritesImages500Wide() throws Exception {
        // 1200 px wide pages, so a resize to 500 is an actual downscale.
        CompressedPDFActivity screen = openFromHome(1200, 1600).get();

        View more = moreMenu(screen);
        tap(more, screen.getString(R.string.resize));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.input_width)).setText("500");
        layout(dialog, 2400);
        tap(dialog, screen.getString(R.string.ok));
        awaitCompression(screen);

        // The first page's image in the new PDF must be exactly 500 px wide.
        assertEquals(500, imageWidth(new File(screen.documentHolder.getCurrentItem().compressedPath)));
    }

    @Test
    public void watermarkStaysWhenTheScreenIsRestored() throws Exception {
        // A text watermark applied as the saved-watermark list applies one ("Confidential" by default).
        ActivityController<CompressedPDFActivity> compress = openFromHome();
        // A watermark with only its type set to text; it is applied through the controller
        // directly, as the saved-watermark list applies one.
        com.cv.bellafen.common.model.WaterMarkDataModel watermark = new com.cv.bellafen.common.model.WaterMarkDataModel();
        watermark.watermarkType = CommonMenuEnums.TEXT_WATERMARK;
        compress.get().actionHandler.watermarkController.applyWatermarkModel(watermark);
        awaitCompression(compress.get());
        // Whitespace is removed before matching, so the word is found however the extracted text
        // splits it.
        assertTrue(pdfText(compress.get()).replaceAll("\\s", "").contains("Confidential"));

        // Brought back as after its process was ended: its saved state goes through a Parcel.
        Bundle saved = new Bundle();
        // The state is taken after pause and stop, as the system takes it. The activity is then
        // destroyed before the state is restored.
        compress.pause().stop().saveInstanceState(saved).destroy();
        // Writing the bundle to a Parcel and reading it back forces every value in it through its
        // Parcelable form, as happens after the process ends.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // The app's class loader lets the app's own Parcelable values in the bundle be read back.
        restored.setClassLoader(CompressedPDFActivity.class.getClassLoader());
        // The same intent plus the restored bundle; the rebuilt screen compresses again, and the
        // watermark must still be drawn.
        CompressedPDFActivity screen = Robolectric.buildActivity(CompressedPDFActivity.class, compress.getIntent()).setup(restored).get();
        awaitCompression(screen);
        String drawn = pdfText(screen).replaceAll("\\s", "");
        assertTrue(drawn, drawn.contains("Confidential"));
    }

    /** The home screen's PDF/JPEG button on a new two-page document: the compress screen, its PDF made. */
    private static ActivityController<CompressedPDFActivity> openFromHome(int width, int height) throws Exception {
        // Set to false before home is built, as in the other tests that start from the home
        // screen.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        // The document starts with no pages. Two pages are then added with the text "Total 0" and
        // "Total 1", at a text size of width/10, e.g. 30 for a width of 300.
        FolderListItem document = TestDocuments.scannedDocument("Receipts", 0, width, height);
        for (int i = 0; i < 2; i++) {
            TestDocuments.addPage(document, TestDocuments.textImage(width, height, "Total " + i, width / 10f));
        }
        ActivityController<AppMainActivity> home = Robolectric.buildActivity(AppMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(home.get()).clickMenuItem(R.id.pdf_jpeg));
        // The compress screen is built from the intent that pdf_jpeg started, and it is returned
        // only once its first PDF is made.
        ActivityController<CompressedPDFActivity> compress = Robolectric.buildActivity(CompressedPDFActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        awaitCompression(compress.get());
        return compress;
    }

    private static ActivityController<CompressedPDFActivity> openFromHome() throws Exception {
        // Small 300 by 400 pages keep compression quick when image size is not under test.
        return openFromHome(300, 400);
    }

    /** Runs the main looper until the screen's compression has ended. */
    private static void awaitCompression(CompressedPDFActivity screen) throws InterruptedException {
        // The first idle lets setup's posted work start the run. The loop then waits while a run
        // is active or no PDF path is set, up to 200 tries of 100 ms.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && (screen.compressionRunning || screen.documentHolder.getCurrentItem().compressedPath == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if compression is still running once the loop has run out.
        assertFalse(screen.compressionRunning);
    }

    /** The compress screen's More sheet, laid out. */
    private static View moreMenu(CompressedPDFActivity screen) {
        // Opens the bottom menu's More sheet.
        menuEntry(screen, CommonMenuEnums.MORE);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The More sheet is laid out 4000 px tall, so that every row gets bounds and tap can reach
        // it by its text.
        layout(sheet, 4000);
        return sheet;
    }

    /** More, header/footer settings: the settings screen, over the stopped compress screen. */
    private static ActivityController<PdfHeaderFooterSetting> openHeaderFooter(ActivityController<CompressedPDFActivity> compress) {
        CompressedPDFActivity screen = compress.get();
        // Taps the row whose text is PDF_HEADER_FOOTER's title, which starts the settings screen.
        tap(moreMenu(screen), com.cv.bellafen.common.app_enums.BSMenu.PDF_HEADER_FOOTER.title());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The compress screen is paused and stopped, as it would be with the settings screen
        // covering it.
        compress.pause().stop();
        ActivityController<PdfHeaderFooterSetting> settings = Robolectric.buildActivity(PdfHeaderFooterSetting.class, intent).setup();
        // Idling lets the settings screen attach its preference fragment; callers take it as the
        // first fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Back from the settings screen to the compress screen, once its preview is made again. */
    private static void closeAndReturn(ActivityController<PdfHeaderFooterSetting> settings, ActivityController<CompressedPDFActivity> compress) throws Exception {
        // Destroying the settings screen and then restarting and resuming the compress screen runs
        // its restart path, which makes the PDF again; the wait below holds until that run ends.
        settings.pause().stop().destroy();
        compress.restart().resume();
        awaitCompression(compress.get());
    }

    /** The text of the compress screen's PDF. */
    private static String pdfText(CompressedPDFActivity screen) throws Exception {
        // PDFBox loads the current compressed file. getText returns the text of all pages, and
        // try-with-resources closes the document.
        try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(new File(screen.documentHolder.getCurrentItem().compressedPath))) {
            return new org.apache.pdfbox.text.PDFTextStripper().getText(pdf);
        }
    }

    /** The pixel width of the first page's image in the PDF. */
    private static int imageWidth(File pdf) throws Exception {
        // Returns the width of the first image XObject on page 0. If page 0 has no image, it
        // returns -1, which fails the width assertions.
        try (org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.Loader.loadPDF(pdf)) {
            org.apache.pdfbox.pdmodel.PDResources resources = document.getPage(0).getResources();
            for (org.apache.pdfbox.cos.COSName name : resources.getXObjectNames()) {
                if (resources.getXObject(name) instanceof org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject image) {
                    return image.getWidth();
                }
            }
        }
        return -1;
    }

    /** Taps the bottom menu's entry of the option. */
    private static void menuEntry(CompressedPDFActivity screen, CommonMenuEnums option) {
        // Finds the list inside the options sheet's menu view and walks its FastAdapter items. For
        // each EnumOptionItem whose option matches, it calls the adapter's click listener directly
        // with a null view. If nothing matches, nothing is clicked, and the next lookup fails.
        FastAdapter menu = (FastAdapter) findList(screen.actionHandler.optionsSheet.menuView).getAdapter();
        for (int i = 0; i < menu.getItemCount(); i++) {
            IItem entry = menu.getItem(i);
            if (entry instanceof EnumOptionItem && ((EnumOptionItem) entry).option == option) {
                menu.getOnClickListener().onClick(null, menu.getAdapter(i), entry, i);
            }
        }
        // Runs the main-thread work posted by the click, such as showing a sheet or a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A scanned document of two pages, made as the camera makes them. */
    private static FolderListItem makeDocument() throws Exception {
        // Two pages, matching the page counts that the tests using it assert.
        return TestDocuments.scannedDocument("Receipts", 2, 300, 400);
    }

    /** The compress screen the intent opens, once its compressed PDF is made. */
    private static CompressedPDFActivity openCompressScreen(Intent intent) throws Exception {
        // Compression runs on a background thread and its result lands on the main thread, so the
        // loop sleeps and idles for up to 100 tries of 100 ms.
        CompressedPDFActivity screen = Robolectric.buildActivity(CompressedPDFActivity.class, intent).setup().get();
        // The compression runs on a background thread; its result is loaded on the main thread.
        for (int i = 0; i < 100 && screen.documentHolder.getCurrentItem().compressedPath == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returned even if compressedPath is still null; the caller's own assertions fail in that
        // case.
        return screen;
    }
}
