package com.cv.docscanner.newocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.collage.CollageActivity;
import com.hardsoftstudio.widget.AnchorSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

/**
 * The OCR of a document's page (a document's page menu opens OcrActivity): the full-page choice reads
 * the page's image through the app's recognizer step and shows the text it holds in the result
 * sheet, and the text is stored for the page.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's text is drawn into its image
public class OcrActivityTest {

    @Test
    public void aPageWithDrawnTextRunsThroughTheOcrToItsResultSheet() throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Letter");
        FileDataModel page = CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        Bitmap image = TestDocuments.textImage(400, 200, "Invoice 42", 48f);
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

        // The scan choice: the full page.
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        choice.getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 100 && LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_json_text") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The result sheet opens anchored over the page.
        assertEquals(View.VISIBLE, screen.bottomSheet.getVisibility());
        assertEquals(AnchorSheetBehavior.STATE_ANCHOR, screen.bottomSheetBehavior.getState());
        assertEquals("Invoice 42", screen.ocrTextView.getText().toString());
        assertEquals("Invoice 42", LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_text"));
        assertTrue(LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_json_text").contains("\"HAS_OCR_DONE\":true"));
    }
}
