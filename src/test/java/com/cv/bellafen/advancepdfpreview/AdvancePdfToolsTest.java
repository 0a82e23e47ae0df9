/*
 * Drives the PDF screen through Robolectric on PDFs built from seeded random JPEG scans, then
 * checks the resulting files with PDFBox. Each test opens the screen with openThreePagePdf or
 * openTwoDocuments. It then acts through the menu helpers (mainMenu, option, addFromGallery,
 * pdfToZipShare) or directly through the share options. waitFor sleeps in real time and also
 * advances the main looper, so background work and posted UI work both move forward. Edits are
 * followed through applied, which waits for the current document's file to change; results are
 * read from that file, from saved's newly kept PDF, or from the stream a share intent carries.
 */
package com.cv.bellafen.advancepdfpreview;

import static com.cv.docscanner.TestViews.find;
import static com.cv.docscanner.TestViews.findList;
import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.WaterMarkTypeOptions;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.slider.Slider;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import unnamed.EnumOptionItem;
import unnamed.FileInfo;
import unnamed.FolderListItem;
import unnamed.OptionMenuItem;
import unnamed.MiscHelper;
import unnamed.PdfDocument3;
import unnamed.PdfExportRequest;
import unnamed.PdfExportUtils;
import unnamed.SaveOptions;
import unnamed.ScannerDirectories;

/**
 * The PDF screen's tools on a three-page PDF of 900×900 scans, read in the PDF that the bottom
 * menu's Save ("Save as new in app") keeps: a picture picked from the gallery is its fourth page,
 * a text watermark and an image watermark are on every page; and the zip that the tool kit's Pdf
 * to zip shares; and what sharing two documents gives: the long image of each when both have one
 * name, and the PDF that has a file when the share is password-protected.
 */
@RunWith(HostTestRunner.class)
public class AdvancePdfToolsTest {

    /**
     * Fills every pixel from a Random seeded with seed, so the same arguments give the same image
     * on every run and different seeds give different scans; nextInt(0xFFFFFF) yields colours from
     * 0 up to 0xFFFFFE. The JPEG is written into the app's cache directory, and its File is
     * returned for use as a page source or a gallery pick.
     */
    private static File picture(String name, int width, int height, long seed) throws Exception {
        Random random = new Random(seed);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(ModuleAppConfig.instance.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Builds a PDF from three 900×900 scans seeded 0, 1 and 2 and registers it as document 70,
     * shown as Scans.pdf. It opens the screen the way the app does: launchPdfTool starts an
     * activity from a bare host, and the intent it recorded is replayed into a real
     * AdvancePDFActivity. It returns once the viewer reports three pages, or when waitFor gives
     * up.
     */
    public static AdvancePDFActivity openThreePagePdf() throws Throwable {
        ArrayList<File> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(picture("scan" + i + ".jpg", 900, 900, i));
        }
        // The export is given the name 70 in the documents directory; saved later leaves out
        // 70.pdf so that only a newly kept document is counted.
        File pdf = new File(PdfExportUtils.createPdfFromSources(new PdfExportRequest(pages, ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance).getPath(), "70"), false));
        MiscHelper.registerFile(0, new FileInfo(pdf, "Scans.pdf", 70));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MiscHelper.launchPdfTool(home, CVDatabaseHandler.getInstance().getFolder(70), null);
        // getNextStartedActivity takes the intent that launchPdfTool recorded on the host, and
        // that intent builds the screen under test.
        Intent intent = shadowOf(home).getNextStartedActivity();
        AdvancePDFActivity screen = Robolectric.buildActivity(AdvancePDFActivity.class, intent).setup().visible().get();
        waitFor(() -> screen.pdfView.getPageCount() == 3);
        return screen;
    }

    /**
     * Polls up to 150 times. Each round sleeps 100 ms of real time for background threads, then
     * runs 500 ms of main-looper time for posted UI work, so the limit is about 15 s real and 75 s
     * of looper time. On timeout it returns without failing, so the assertion that follows is what
     * reports a condition that never came true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Taps the entry of the bottom menu's main row. */
    private static void mainMenu(AdvancePDFActivity screen, CommonMenuEnums option) {
        // tools.get(0) is the main row's view. The adapter's click listener is invoked directly
        // with no view instead of tapping a row, and every entry whose option matches is clicked.
        FastAdapter menu = (FastAdapter) findList((View) screen.pdfViewComponents.sizeLabel.menuView.tools.get(0)).getAdapter();
        for (int i = 0; i < menu.getItemCount(); i++) {
            EnumOptionItem entry = (EnumOptionItem) menu.getItem(i);
            if (entry.option == option) {
                menu.getOnClickListener().onClick(null, menu.getAdapter(i), entry, i);
            }
        }
        // Runs the UI work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tool kit → Add page from gallery, answered with the picture. */
    private static void addFromGallery(AdvancePDFActivity screen, File picture) {
        // showToolsMenu opens the tools sheet as a dialog; idling lets it show so that
        // getLatestDialog returns it.
        screen.pdfViewComponents.showToolsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Laying the sheet out 6000 px tall gives entries further down a size and position before
        // tap looks them up by text.
        layout(sheet, 6000);
        tap(sheet, screen.getString(R.string.add_page_from_gallery));
        // The gallery pick is answered as the result of the intent the screen started, carrying
        // the picture's file Uri in the EXTRA_SELECTION list.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(picture));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTION", picked));
    }

    /** Waits until the current document's changes are applied again (its edited file written). */
    private static File applied(AdvancePDFActivity screen, File before) throws InterruptedException {
        // The document is captured once. The wait ends when loading has stopped and its current
        // file exists and differs from before, that is, when an edit has written a new file. The
        // extra 2 s of looper time then runs work posted after the write. Callers can pass the
        // returned File as the next before, so that each step waits for a newer file.
        PdfDocument3 document = screen.pdfListHolder.getCurrentDocument();
        waitFor(() -> !screen.pdfViewComponents.isLoading && document.getCurrentFile().exists() && !document.getCurrentFile().equals(before));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return document.getCurrentFile();
    }

    /** Save, "Save as new in app", "Save here": the PDF kept as a new document. */
    private static PDDocument saved(AdvancePDFActivity screen) throws Exception {
        // The steps must run in this order: Save only once loading has stopped, then the Save
        // sheet's entry, then the folder dialog's move_here, and finally the saved toast confirms
        // the write.
        File documents = ScannerDirectories.getDocumentsDir(screen);
        waitFor(() -> !screen.pdfViewComponents.isLoading);
        mainMenu(screen, CommonMenuEnums.SAVE);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.save_as_new_in_app)) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(sheet, 6000);
        tap(sheet, screen.getString(R.string.save_as_new_in_app));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.move_here) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.move_here).performClick();
        waitFor(() -> screen.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // Every PDF in the documents directory except 70.pdf, the file the screen was opened on,
        // counts as the newly kept one; exactly one is expected.
        File[] pdfs = documents.listFiles((dir, name) -> name.endsWith(".pdf") && !name.equals("70.pdf"));
        assertEquals(1, pdfs.length);
        // The caller owns the loaded document and closes it.
        return Loader.loadPDF(pdfs[0]);
    }

    @Test
    public void addPageFromGalleryAppendsThePicture() throws Throwable {
        AdvancePDFActivity screen = openThreePagePdf();
        File before = screen.pdfListHolder.getCurrentDocument().getCurrentFile();
        File picture = picture("picked.jpg", 400, 300, 9);
        addFromGallery(screen, picture);
        // Waits for the edit that appends the picked picture, so that the save sees four pages.
        applied(screen, before);

        try (PDDocument pdf = saved(screen)) {
            assertEquals(4, pdf.getNumberOfPages());
            PDResources last = pdf.getPage(3).getResources();
            PDImageXObject image = null;
            // The last XObject named on the fourth page is taken as the picked picture. Its
            // 400×300 pixel size shows it was embedded at its own size, not as one of the 900×900
            // scans.
            for (COSName name : last.getXObjectNames()) {
                image = (PDImageXObject) last.getXObject(name);
            }
            assertEquals(400, image.getWidth());
            assertEquals(300, image.getHeight());
        }
    }

    @Test
    public void addPageFromGalleryGivesASidewaysPhotoAPageOfItsTurnedShape() throws Throwable {
        AdvancePDFActivity screen = openThreePagePdf();
        File before = screen.pdfListHolder.getCurrentDocument().getCurrentFile();
        // A phone photo held upright: stored 400 x 300, shown turned by its EXIF tag.
        File picture = picture("sideways.jpg", 400, 300, 9);
        // ROTATE_90 keeps the stored pixels 400 wide and 300 high, so the upright shape is
        // 300×400.
        ExifInterface exif = new ExifInterface(picture.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        addFromGallery(screen, picture);

        // Reads the edited file directly rather than a saved copy. A page built from the turned
        // shape is taller than it is wide; one built from the stored pixels would be 400 wide and
        // 300 high.
        try (PDDocument pdf = Loader.loadPDF(applied(screen, before))) {
            assertEquals(4, pdf.getNumberOfPages());
            PDRectangle last = pdf.getPage(3).getMediaBox();
            // The message prints the media box, for example 400.0 x 300.0, when the page kept the
            // stored shape.
            assertTrue(last.getWidth() + " x " + last.getHeight(), last.getHeight() > last.getWidth());
        }
    }

    /**
     * Tool kit → Pdf to zip → Share, then the share sheet's Share after tapping the named type
     * button; returns the zip the share intent carries.
     */
    private static ZipInputStream pdfToZipShare(AdvancePDFActivity screen, String type) throws Throwable {
        screen.pdfViewComponents.showToolsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        View tools = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(tools, 6000);
        tap(tools, screen.getString(R.string.pdf_to_zip));
        // Pdf to zip first asks for confirmation in an AlertDialog, and its positive button leads
        // to the share sheet.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(sheet, 6000);
        // The type button is tapped before Share, so the sheet's choice is in place when sharing
        // starts.
        tap(sheet, type);
        tap(sheet, screen.getString(R.string.share));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // take it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The started activity wraps the share intent in EXTRA_INTENT; that intent's EXTRA_STREAM
        // Uri is opened through the content resolver.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", share.getType());
        return new ZipInputStream(screen.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void pdfToZipSharesAZipOfThePdf() throws Throwable {
        AdvancePDFActivity screen = openThreePagePdf();
        try (ZipInputStream zip = pdfToZipShare(screen, screen.getString(R.string.pdf))) {
            // The single entry is named after the display name Scans.pdf, not the stored 70.pdf,
            // and holds all three pages.
            assertEquals("Scans.pdf", zip.getNextEntry().getName());
            try (PDDocument pdf = Loader.loadPDF(zip.readAllBytes())) {
                assertEquals(3, pdf.getNumberOfPages());
            }
            assertNull(zip.getNextEntry());
        }
    }

    @Test
    public void pdfToZipWithTheImageTypeSharesAZipOfThePageImages() throws Throwable {
        AdvancePDFActivity screen = openThreePagePdf();
        PDRectangle page;
        try (PDDocument pdf = Loader.loadPDF(screen.pdfListHolder.getCurrentDocument().getCurrentFile())) {
            page = pdf.getPage(0).getMediaBox();
        }
        // Pages are rendered at the screen's density, as Pdfium sizes them: points × dpi / 72.
        int dpi = screen.getResources().getDisplayMetrics().densityDpi;
        // The type button's label is the Image string followed by (JPG).
        try (ZipInputStream zip = pdfToZipShare(screen, screen.getString(R.string.image) + "(JPG)")) {
            for (int i = 0; i < 3; i++) {
                ZipEntry entry = zip.getNextEntry();
                assertTrue(entry.getName(), entry.getName().endsWith(".jpg"));
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(zip.readAllBytes()));
                // Worked example: a 612-point-wide page at 160 dpi gives (int)(612 × 160 / 72) =
                // 1360 px; the cast truncates the float product.
                assertEquals((int) (page.getWidth() * dpi / 72), image.getWidth());
                assertEquals((int) (page.getHeight() * dpi / 72), image.getHeight());
            }
            assertNull(zip.getNextEntry());
        }
    }

    /** Documents 70 (one page) and 71 (two pages), both named "Scans" in two folders, open together. */
    private static AdvancePDFActivity openTwoDocuments() throws Throwable {
        ArrayList<File> scans = new ArrayList<>();
        scans.add(picture("scan.jpg", 900, 900, 1));
        String documents = ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance).getPath();
        ArrayList<FolderListItem> both = new ArrayList<>();
        // scans grows by one picture after each export, so document 70 gets the single 900×900
        // page and 71 gets that page plus scan70.jpg; the picture added after 71 is never
        // exported.
        for (int id = 70; id <= 71; id++) {
            File pdf = new File(PdfExportUtils.createPdfFromSources(new PdfExportRequest(scans, documents, "" + id), false));
            // Both documents are registered with the same display name, Scans.pdf, at positions 0
            // and 1.
            MiscHelper.registerFile(id - 70, new FileInfo(pdf, "Scans.pdf", id));
            both.add(CVDatabaseHandler.getInstance().getFolder(id));
            scans.add(picture("scan" + id + ".jpg", 900, 900, id));
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // launchPdfToolList records one intent for both folders, which the screen is then built
        // from.
        MiscHelper.launchPdfToolList(home, both, null);
        AdvancePDFActivity screen = Robolectric.buildActivity(AdvancePDFActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> screen.pdfView.getPageCount() > 0);
        return screen;
    }

    @Test
    public void longImagesOfTwoDocumentsOfTheSameNameAreBothShared() throws Throwable {
        AdvancePDFActivity screen = openTwoDocuments();
        // The share sheet's Image (JPG), long image and share-all options, then its Share.
        SaveOptions options = screen.pdfViewComponents.getShareOptions();
        options.fileType = FileTypeEnum.IMAGE;
        options.combinePages = true;
        options.allDocuments = true;
        // Exporting directly with these options bypasses the sheet's buttons; the share intent is
        // queued once the export finishes.
        screen.pdfViewController.exportWithProgress(options);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> images = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Two streams, one per document, despite the shared name.
        assertEquals(2, images.size());
        // One long image per document: one page, then two pages stacked.
        BufferedImage first = ImageIO.read(screen.getContentResolver().openInputStream(images.get(0)));
        BufferedImage second = ImageIO.read(screen.getContentResolver().openInputStream(images.get(1)));
        // Both scans are 900×900 pages, so the two-page long image is exactly twice the height of
        // the one-page one.
        assertEquals(2 * first.getHeight(), second.getHeight());
    }

    @Test
    public void aPasswordShareOfAllDocumentsSharesTheOnesThatHaveAFile() throws Throwable {
        AdvancePDFActivity screen = openTwoDocuments();
        ((PdfDocument3) ((ArrayList) screen.pdfListHolder.sink).get(1)).getCurrentFile().delete();

        SaveOptions options = screen.pdfViewComponents.getShareOptions();
        options.password = "secret";
        options.allDocuments = true;
        screen.pdfViewController.exportWithProgress(options);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is read whole and opened with the password set on the options; isEncrypted
        // confirms the share is protected.
        try (PDDocument pdf = Loader.loadPDF(screen.getContentResolver().openInputStream((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes(), "secret")) {
            assertTrue(pdf.isEncrypted());
            // One page means only the one-page document went into the share; the two-page document
            // without a file was left out.
            assertEquals(1, pdf.getNumberOfPages());
        }
    }

    /** The bytes of the first page's image as stored in the PDF. */
    private static long imageBytes(PDDocument pdf) throws Exception {
        PDResources resources = pdf.getPage(0).getResources();
        long bytes = 0;
        // Every XObject on the first page is cast to an image, and the stored lengths of their
        // streams (encoded bytes, not pixels) are summed.
        for (COSName name : resources.getXObjectNames()) {
            bytes += ((PDImageXObject) resources.getXObject(name)).getCOSObject().getLength();
        }
        return bytes;
    }

    @Test
    public void compressAt20SavesASmallerPdfWithASmallerPageImage() throws Throwable {
        AdvancePDFActivity screen = openThreePagePdf();
        File before = screen.pdfListHolder.getCurrentDocument().getCurrentFile();
        // The sizes of the original file and of its first page's image are taken before
        // compressing, for comparison with the saved copy.
        long pdfBytes = before.length();
        long pageImageBytes;
        try (PDDocument original = Loader.loadPDF(before)) {
            pageImageBytes = imageBytes(original);
        }
        mainMenu(screen, CommonMenuEnums.COMPRESS);
        // Laying out the window gives the slider its size, which the touch position is computed
        // from.
        layout(screen.getWindow().getDecorView(), 2400);
        ArrayList tools = screen.pdfViewComponents.sizeLabel.menuView.tools;
        Slider slider = find((View) tools.get(tools.size() - 1), Slider.class);
        // Maps the value 20 to a pixel on the track: with a range of 0 to 100 and a 500 px track,
        // x is the side padding plus 100.
        float x = slider.getTrackSidePadding() + slider.getTrackWidth() * (20 - slider.getValueFrom()) / (slider.getValueTo() - slider.getValueFrom());
        float y = slider.getHeight() / 2f;
        // A down and then an up at the same point, 10 ms apart, acts as a tap on the track. The
        // assertion checks that the slider landed exactly on 20 before waiting for the compressed
        // file.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(20f, slider.getValue(), 0f);
        applied(screen, before);

        try (PDDocument pdf = saved(screen)) {
            assertEquals(3, pdf.getNumberOfPages());
            assertTrue(imageBytes(pdf) < pageImageBytes);
        }
        // The same filter as in saved finds the one kept copy, whose file must be smaller than the
        // original.
        File[] kept = ScannerDirectories.getDocumentsDir(screen).listFiles((dir, name) -> name.endsWith(".pdf") && !name.equals("70.pdf"));
        assertTrue(kept[0].length() < pdfBytes);
    }
    /** Taps the entry of the bottom menu's newest panel whose option is the given one. */
    private static void option(AdvancePDFActivity screen, Object option) {
        ArrayList tools = screen.pdfViewComponents.sizeLabel.menuView.tools;
        FastAdapter menu = (FastAdapter) findList((View) tools.get(tools.size() - 1)).getAdapter();
        for (int i = 0; i < menu.getItemCount(); i++) {
            Object entry = menu.getItem(i);
            // Entries of a panel are either EnumOptionItem or OptionMenuItem. The option is
            // compared by identity, which suits enum constants such as CommonMenuEnums and
            // WaterMarkTypeOptions.
            Object value = entry instanceof EnumOptionItem ? ((EnumOptionItem) entry).option : ((OptionMenuItem) entry).option;
            if (value == option) {
                menu.getOnClickListener().onClick(null, menu.getAdapter(i), (IItem) entry, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Throwing instead of returning makes a missing option name itself in the failure.
        throw new AssertionError(option + " not in the menu");
    }

    @Test
    public void textWatermarkIsOnEveryPage() throws Throwable {
        AdvancePDFActivity screen = openThreePagePdf();
        File before = screen.pdfListHolder.getCurrentDocument().getCurrentFile();
        mainMenu(screen, CommonMenuEnums.WATERMARK);
        // Each step writes a new edited file; reassigning before makes the next applied wait for a
        // file newer than this one.
        before = applied(screen, before);
        option(screen, CommonMenuEnums.TEXT_WATERMARK);
        before = applied(screen, before);
        // Choosing TEXT opens the input dialog that getLatestDialog returns.
        option(screen, WaterMarkTypeOptions.TEXT);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edittext)).setText("DRAFT");
        ((AlertDialog) input).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        applied(screen, before);

        try (PDDocument pdf = saved(screen)) {
            assertEquals(3, pdf.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            // Pages are 1-based here. Limiting start and end to one page checks for DRAFT on each
            // page separately, rather than anywhere in the document.
            for (int page = 1; page <= 3; page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                assertTrue(stripper.getText(pdf).contains("DRAFT"));
            }
        }
    }

    /** The images drawn on a page, in its own resources and in the forms it draws. */
    private static int images(PDResources resources) throws Exception {
        int count = 0;
        for (COSName name : resources.getXObjectNames()) {
            PDXObject object = resources.getXObject(name);
            if (object instanceof PDImageXObject) {
                count++;
            } else if (object instanceof PDFormXObject) {
                // Images inside forms are counted through each form's own resources, recursively
                // for nested forms; other XObject kinds add nothing.
                count += images(((PDFormXObject) object).getResources());
            }
        }
        return count;
    }

    @Test
    public void imageWatermarkIsOnEveryPage() throws Throwable {
        AdvancePDFActivity screen = openThreePagePdf();
        File before = screen.pdfListHolder.getCurrentDocument().getCurrentFile();
        mainMenu(screen, CommonMenuEnums.WATERMARK);
        before = applied(screen, before);
        option(screen, CommonMenuEnums.IMAGE_WATERMARK);
        applied(screen, before);

        try (PDDocument pdf = saved(screen)) {
            assertEquals(3, pdf.getNumberOfPages());
            for (int page = 0; page < 3; page++) {
                // Two images per page: the page's scan and the watermark image.
                assertEquals(2, images(pdf.getPage(page).getResources()));
            }
        }
    }
}
