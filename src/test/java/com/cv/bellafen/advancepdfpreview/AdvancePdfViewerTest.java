/*
 * Opens the PDF screen through Robolectric on a two-page PDF exported from a solid red and a solid
 * blue 60×80 JPEG, then checks viewing, PDF-to-image conversion, and adding and removing a
 * password. openTwoPagePdf registers the PDF as document 50 and replays the launch intent into a
 * real AdvancePDFActivity. tool opens an entry of the tools sheet, and pick answers the file
 * picker that entry starts. waitFor sleeps and also advances the main looper so that background
 * work and UI posts progress. locked checks a file by rendering its first page and noting whether
 * a password was asked for.
 */
package com.cv.bellafen.advancepdfpreview;

import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import unnamed.FileInfo;
import unnamed.MiscHelper;
import unnamed.PdfExportRequest;
import unnamed.PdfExportUtils;
import unnamed.PdfDocument3;
import unnamed.PdfPageRenderer;
import unnamed.ScannerDirectories;

/**
 * The PDF screen on a two-page PDF that the app's image-to-PDF export made, opened from the home
 * list: the viewer renders its pages; "PDF to image" gives a document of two images; "Add password"
 * saves a copy that opens only with that password, and "Remove password" refuses a wrong one and
 * unlocks it with the right one.
 */
@RunWith(HostTestRunner.class)
public class AdvancePdfViewerTest {

    /**
     * Solid colours make a rendered page checkable by a single pixel: page 0 is red and page 1 is
     * blue. The PDF is exported with the name 50 into the documents directory.
     */
    private static AdvancePDFActivity openTwoPagePdf() throws Throwable {
        File images = new File(ModuleAppConfig.instance.getCacheDir(), "scans");
        images.mkdirs();
        ArrayList<File> pages = new ArrayList<>();
        int[] colours = {0xFF0000, 0x0000FF};
        for (int i = 0; i < 2; i++) {
            BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 60; x++) {
                for (int y = 0; y < 80; y++) {
                    image.setRGB(x, y, colours[i]);
                }
            }
            File file = new File(images, "page" + i + ".jpg");
            ImageIO.write(image, "jpg", file);
            pages.add(file);
        }
        File pdf = new File(PdfExportUtils.createPdfFromSources(new PdfExportRequest(pages, ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance).getPath(), "50"), false));
        // listed as the import lists a picked "Trip.pdf": stored under its id, named after the pick
        MiscHelper.registerFile(0, new FileInfo(pdf, "Trip.pdf", 50));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // launchPdfTool records its intent on a bare host activity. That intent then builds the
        // real screen, which is ready once the viewer counts two pages.
        MiscHelper.launchPdfTool(home, CVDatabaseHandler.getInstance().getFolder(50), null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        AdvancePDFActivity screen = Robolectric.buildActivity(AdvancePDFActivity.class, intent).setup().visible().get();
        waitFor(() -> screen.pdfView.getPageCount() == 2);
        return screen;
    }

    /**
     * Up to 100 rounds of 100 ms real sleep and 500 ms of looper time, about 10 s real. On timeout
     * it returns without failing, leaving the next assertion to report it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /**
     * The decor view is laid out 6000 px tall, so every entry has a place before tap looks it up
     * by text.
     */
    private static void clickText(Dialog dialog, String text) {
        View root = dialog.getWindow().getDecorView();
        layout(root, 6000);
        tap(root, text);
    }

    /** A tool of the PDF screen's tools sheet. */
    private static void tool(AdvancePDFActivity screen, int title) {
        screen.pdfViewComponents.showToolsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog(), screen.getString(title));
    }

    /** Answers the file picker that the tool opened with the given file. */
    private static void pick(AdvancePDFActivity screen, File file) {
        // Takes the intent the tool started for a result and answers it with the file's Uri as
        // data.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Renders page 0 at 100×100, and the lambda is the only place asked is set. The assertion
     * requires a null bitmap exactly when the lambda ran; the result is whether it ran, which
     * tells whether the file needs a password.
     */
    private static boolean locked(File pdf) {
        AtomicBoolean asked = new AtomicBoolean();
        Bitmap page = PdfPageRenderer.renderPage(pdf, ModuleAppConfig.instance, 0, 0f, 100, 100, null, () -> asked.set(true), null);
        assertEquals(page == null, asked.get());
        return asked.get();
    }

    @Test
    public void viewerRendersBothPages() throws Throwable {
        AdvancePDFActivity screen = openTwoPagePdf();
        // timeoutTask is null once loading has finished. After 61 s more of looper time, the
        // taking-long toast must still not have appeared.
        waitFor(() -> screen.timeoutTask == null);

        assertNull(screen.timeoutTask);
        assertEquals(2, screen.pdfView.getPageCount());
        // the document is listed under its name, not the picked file's name with a second ".pdf"
        assertEquals("Trip.pdf", CVDatabaseHandler.getInstance().getFolder(50).getDisplayName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(screen.getString(R.string.pdf_viewer_taking_long).equals(ShadowToast.getTextOfLatestToast()));
        // the second page as the viewer's renderer draws it: the blue scan
        File pdf = screen.pdfListHolder.getCurrentDocument().getCurrentFile();
        // Renders page index 1 at 60×80. The centre pixel (30, 40) is checked against ranges
        // rather than an exact colour, because JPEG shifts solid colours slightly.
        Bitmap page = PdfPageRenderer.renderPage(pdf, screen, 1, 0f, 60, 80, null, null, null);
        int pixel = page.getPixel(30, 40);
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 60);
    }

    @Test
    public void pdfToImageGivesTwoImages() throws Throwable {
        AdvancePDFActivity screen = openTwoPagePdf();
        tool(screen, R.string.pdf_to_image);
        // The conversion ends by finishing the screen, so waitFor watches isFinishing; afterwards
        // the database holds one image per page.
        waitFor(screen::isFinishing);

        assertEquals(screen.getString(R.string.convert_pdf_to_image_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(2, CVDatabaseHandler.getInstance().getAllImages().size());
    }

    @Test
    public void addedPasswordIsNeededToOpenAndTheRightOneRemovesIt() throws Throwable {
        AdvancePDFActivity screen = openTwoPagePdf();
        File source = screen.pdfListHolder.getCurrentDocument().getCurrentFile();
        File documents = ScannerDirectories.getDocumentsDir(screen);

        // Add password picks its source with the file picker, which is answered here with the open
        // document's own file.
        tool(screen, R.string.add_password);
        pick(screen, source);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.password_switch) != null);
        Dialog saveSheet = ShadowDialog.getLatestDialog();
        // The switch opens the password dialog; the same text goes into both fields so that the
        // confirmation matches.
        saveSheet.findViewById(R.id.password_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog passwordDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) passwordDialog.findViewById(R.id.pdf_password_input)).setText("tr1p");
        ((TextView) passwordDialog.findViewById(R.id.pdf_password_confirm_input)).setText("tr1p");
        passwordDialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save to my documents, then move_here in the folder dialog; the saved toast marks the
        // write as done.
        clickText(saveSheet, screen.getString(R.string.save_to_my_documents));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.move_here) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.move_here).performClick();
        waitFor(() -> screen.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // The new copy is any PDF in the documents directory other than the source, and exactly
        // one must exist.
        File[] saved = documents.listFiles((dir, name) -> name.endsWith(".pdf") && !name.equals(source.getName()));

        assertEquals(1, saved.length);
        // The copy needs the password; the source still opens without one.
        assertTrue(locked(saved[0]));
        assertFalse(locked(source));

        tool(screen, R.string.remove_password);
        pick(screen, saved[0]);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText() != null);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A wrong password goes first, and the incorrect-password toast must appear.
        ask.getInputEditText().setText("trip");
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> screen.getString(R.string.incorrect_password).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());

        tool(screen, R.string.remove_password);
        pick(screen, saved[0]);
        // The wait passes over the old dialog ask, which stays the latest dialog until the new
        // prompt shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        again.getInputEditText().setText("tr1p");
        again.getActionButton(DialogAction.POSITIVE).performClick();
        // Success is shown as two messages joined by a blank line in the dialog.
        String removed = screen.getString(R.string.remove_pdf_password_msg) + "\n\n" + screen.getString(R.string.save_share_msg);
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), removed) != null);

        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), removed));
        File unlocked = null;
        // The unlocked file is found among the open documents by the saved copy's file name, and
        // it must render without a password.
        for (Object open : (ArrayList) screen.pdfListHolder.sink) {
            File file = ((PdfDocument3) open).getCurrentFile();
            if (file.getName().equals(saved[0].getName())) {
                unlocked = file;
            }
        }
        assertFalse(locked(unlocked));
    }
}
