package com.cv.docscanner;

import android.graphics.Bitmap;

import com.cv.docscanner.collage.CollageActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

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

    /** A new page of the document, its image file holding the bitmap as JPEG (a page is listed only when its file is on disk). */
    public static FileDataModel addPage(FolderListItem document, Bitmap image) throws IOException {
        FileDataModel page = CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        page.getFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(page.getFile())) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return page;
    }
}
