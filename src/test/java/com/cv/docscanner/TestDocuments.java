package com.cv.docscanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cv.bellafen.common.db.CVDatabaseHandler;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BackupManager;
import unnamed.CameraFeature;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FileInfo;
import unnamed.FolderListItem;
import unnamed.MiscHelper;
import unnamed.ScannerDirectories;

/** Documents made through the app's own save code, their pages written as the page JPEGs a scan leaves. */
public final class TestDocuments {

    private TestDocuments() {
    }

    /** A scanned document at the top level with the given number of blank pages of the given size. */
    public static FolderListItem scannedDocument(String name, int pages, int width, int height) throws IOException {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, name);
        for (int i = 0; i < pages; i++) {
            addPage(document, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
        return document;
    }

    /** A one-page PDF with the text, in the app's documents folder and registered (MiscHelper) as document id under name. */
    public static FolderListItem registeredPdf(long id, String name, String text) throws Exception {
        File pdf = new File(ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance), id + ".pdf");
        com.lowagie.text.Document document = new com.lowagie.text.Document();
        com.lowagie.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new com.lowagie.text.Paragraph(text));
        document.close();
        MiscHelper.registerFile(0, new FileInfo(pdf, name, id));
        return CVDatabaseHandler.getInstance().getFolder(id);
    }

    /** A white picture with the text drawn on it in black (native graphics draw it). */
    public static Bitmap textImage(int width, int height, String text, float size) {
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setTextSize(size);
        canvas.drawText(text, size / 2, height / 2f, ink);
        return image;
    }

    /** A new page of the document, its image file holding the bitmap as JPEG (a page is listed only when its file is on disk). */
    public static FileDataModel addPage(FolderListItem document, Bitmap image) throws IOException {
        FileDataModel page = CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        page.getFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(page.getFile())) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return page;
    }

    /** A new shot file of the camera's mode holding the image as JPEG, written as CameraX would write it. */
    public static CameraFeature.CaptureFile writeShot(NewCameraXActivity screen, Bitmap image) throws IOException {
        CameraFeature.CaptureFile shot = screen.captureMode.createCaptureFile();
        shot.file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot.file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return shot;
    }
}
