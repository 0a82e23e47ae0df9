package com.cv.docscanner.newocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.hardsoftstudio.widget.AnchorSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.ScannerDirectories;

/**
 * The OCR of a document's page (a document's page menu opens OcrActivity): the full-page choice reads
 * the page's image through the app's recognizer step and shows the text it holds in the result
 * sheet, and the text is stored for the page; the area choice reads only the area marked in the crop
 * view once its button confirms it.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's text is drawn into its image
public class OcrActivityTest {

    private FileDataModel page;

    /** The OCR screen on a new page holding the image, as a document's page menu opens it, with its scan choice shown. */
    private OcrActivity open(Bitmap image) throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Letter");
        page = CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        for (File file : new File[] {page.getFile(), page.getOriginalFile()}) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("folderDataModalKey", document);
        ImageActivity documentScreen = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ArrayList<FileDataModel> pages = new ArrayList<>();
        pages.add(page);
        OcrActivity.start(documentScreen, pages);
        OcrActivity screen = Robolectric.buildActivity(OcrActivity.class, shadowOf(documentScreen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void awaitText() throws InterruptedException {
        for (int i = 0; i < 100 && LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_json_text") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPageWithDrawnTextRunsThroughTheOcrToItsResultSheet() throws Exception {
        OcrActivity screen = open(TestDocuments.textImage(400, 200, "Invoice 42", 48f));

        // The scan choice: the full page.
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        choice.getActionButton(DialogAction.POSITIVE).performClick();
        awaitText();

        // The result sheet opens anchored over the page.
        assertEquals(View.VISIBLE, screen.bottomSheet.getVisibility());
        assertEquals(AnchorSheetBehavior.STATE_ANCHOR, screen.bottomSheetBehavior.getState());
        assertEquals("Invoice 42", screen.ocrTextView.getText().toString());
        assertEquals("Invoice 42", LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_text"));
        assertTrue(LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_json_text").contains("\"HAS_OCR_DONE\":true"));
    }

    @Test
    public void exportingThePageTextAgainKeepsTheFirstFileAndWritesTheNext() throws Exception {
        OcrActivity screen = open(TestDocuments.textImage(400, 200, "Invoice 42", 48f));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitText();
        File exports = new File(ScannerDirectories.getBaseDir(ModuleAppConfig.instance), "ocrtext");
        File[] earlier = exports.listFiles();
        for (File file : earlier == null ? new File[0] : earlier) {
            file.delete();
        }

        // The result sheet's menu: Export, twice.
        screen.headerToolbar.getMenu().performIdentifierAction(R.id.export, 0);
        screen.headerToolbar.getMenu().performIdentifierAction(R.id.export, 0);

        String name = page.getFileName(null);
        assertEquals("Invoice 42", new String(Files.readAllBytes(new File(exports, name + "_1.txt").toPath())));
        assertEquals("Invoice 42", new String(Files.readAllBytes(new File(exports, name + "_2.txt").toPath())));
    }

    @Test
    public void theAreaScanReadsOnlyTheMarkedAreaOnceConfirmed() throws Exception {
        Bitmap image = TestDocuments.textImage(400, 400, "Total 9", 48f);
        new Canvas(image).drawText("Invoice 42", 24f, 80f, ink());
        OcrActivity screen = open(image);
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        choice.setSelectedIndex(1); // Select an area
        choice.getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 50 && screen.cropContainer.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, screen.cropContainer.getVisibility());
        int shown = screen.cropImageView.getDrawable().getIntrinsicWidth(); // the page as the crop view shows it
        screen.cropImageView.setCropRect(new Rect(0, shown * 150 / 400, shown, shown * 260 / 400)); // the lower line only
        screen.findViewById(R.id.crop_ocr_scan).performClick();
        awaitText();
        assertEquals(View.GONE, screen.cropContainer.getVisibility());
        assertEquals("Total 9", screen.ocrTextView.getText().toString());
    }

    private static Paint ink() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48f);
        return paint;
    }
}
