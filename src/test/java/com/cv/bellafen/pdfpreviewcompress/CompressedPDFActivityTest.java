package com.cv.bellafen.pdfpreviewcompress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.collage.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FolderListItem;
import unnamed.ImageSettings;

/** A scanned document's Compress: the compress screen opens and builds the compressed PDF of its pages. */
@RunWith(HostTestRunner.class)
public class CompressedPDFActivityTest {

    @Test
    public void documentIsCompressedIntoAPdfOfItsPages() throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Receipts");
        for (int i = 0; i < 2; i++) {
            File image = CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId).getFile();
            image.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FolderListItem> documents = new ArrayList<>();
        documents.add(document);
        ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(caller).setFolderDataModels(documents).setPdfOperation(PDFOperation.COMPRESS));
        Intent intent = shadowOf(caller).getNextStartedActivity();

        CompressedPDFActivity screen = Robolectric.buildActivity(CompressedPDFActivity.class, intent).setup().get();
        // The compression runs on a background thread; its result is loaded on the main thread.
        for (int i = 0; i < 100 && screen.documentHolder.getCurrentItem().compressedPath == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String compressed = screen.documentHolder.getCurrentItem().compressedPath;
        assertNotNull(compressed);
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(compressed);
        assertEquals(2, reader.getNumberOfPages());
        reader.close();
    }
}
