/*
 * Fills the app database with test data when called: bucketCount buckets, each holding fileCount
 * entries, all built from one sample file in the cache directory. For docType IMG each entry is a
 * document folder with pageCount image pages copied from a JPEG made from the app icon. For any
 * other type each entry is a copy of a small text file (TXT) or a blank PDF, saved in the
 * documents directory and registered under the bucket. The sample is written once, reused for
 * every copy and deleted at the end; call always returns null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.lowagie.text.PageSize;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

public final class DummyDataGenerator implements Callable {
    public final String docType;
    public final int bucketCount;
    /**
     * Entries per bucket; for IMG, both this and pageCount must be positive or the buckets stay
     * empty.
     */
    public final int fileCount;
    /**
     * Pages per IMG document; among the other types only the PDF sample uses it, as its count of
     * blank paragraphs.
     */
    public final int pageCount;

    public DummyDataGenerator(String docType, int bucketCount, int fileCount, int pageCount) {
        this.docType = docType;
        this.bucketCount = bucketCount;
        this.fileCount = fileCount;
        this.pageCount = pageCount;
    }

    @Override
    public final Object call() {
        if (TextUtils.equals(this.docType, "IMG")) {
            // A bucket count of zero or less does nothing. Any failure stops the whole run
            // and is logged, leaving the buckets created so far in place.
            if (this.bucketCount > 0) {
                try {
                    // The sample has a fixed cache name, so a file left by an earlier failed run
                    // is reused instead of rewritten.
                    File dummyFile = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance), "dummy_test.jpg");
                    for (int bucketIndex = 0; bucketIndex < this.bucketCount; bucketIndex++) {
                        // Each bucket gets a fresh id and the name Bucket 1, Bucket 2 and so on,
                        // at position 0 under parent 0.
                        long bucketId = DocScannerUtils2.uniqueId();
                        BucketItem2 tagHolder = new BucketItem2();
                        tagHolder.bucketId = bucketId;
                        tagHolder.name = "Bucket " + (bucketIndex + 1);
                        tagHolder.dateAdded = DocScannerUtils2.currentTimestamp();
                        tagHolder.position = 0;
                        tagHolder.parentId = 0L;
                        CVDatabaseHandler.getInstance().insertBucket(tagHolder);
                        // Example: bucketCount 2, fileCount 3 and pageCount 4 yield 2 buckets, 6
                        // documents and 24 image items.
                        if (this.pageCount > 0 && this.fileCount > 0) {
                            for (int fileIndex = 0; fileIndex < this.fileCount; fileIndex++) {
                                // A new document folder is made for each file and attached to the
                                // bucket just inserted.
                                FolderListItem document = CommonUtilsKt.Companion.createHomeFolder(0L, bucketId, "");
                                // Only the first pass writes the sample; later files and buckets
                                // copy the existing JPEG.
                                if (!dummyFile.exists()) {
                                    Bitmap icon = BitmapFactory.decodeResource(ModuleAppConfig.instance.getResources(), R.drawable.doc_scanner_icon);
                                    // a failed write of the sample image is ignored
                                    try {
                                        FileOutputStream out = new FileOutputStream(dummyFile);
                                        // Works like try-with-resources: on a write error the
                                        // stream is closed, any close error is attached as
                                        // suppressed, and the original error goes to the catch
                                        // that ignores it.
                                        try {
                                            icon.compress(Bitmap.CompressFormat.JPEG, 70, out);
                                            out.flush();
                                        } catch (Throwable e) {
                                            try {
                                                out.close();
                                            } catch (Throwable closeError) {
                                                e.addSuppressed(closeError);
                                            }
                                            throw e;
                                        }
                                        out.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                for (int pageIndex = 0; pageIndex < this.pageCount; pageIndex++) {
                                    long documentId = document.documentId;
                                    long pageId = DocScannerUtils2.uniqueId();
                                    // Each page is copied twice, to the backup and to the cache
                                    // image path, and only the cache copy is checked.
                                    CommonUtilsKt.copyFileToBackup(dummyFile, documentId, pageId);
                                    File backupFile = ActivityUtils.getCacheImageFile(documentId, pageId);
                                    CommonUtilsKt.copyFile(dummyFile, backupFile);
                                    // A missing or empty copy ends the whole run through the outer
                                    // catch, leaving the buckets and pages already made in the
                                    // database.
                                    if (backupFile.exists() && backupFile.length() > 0) {
                                        CommonUtilsKt.createImageItem(CaptureTypeMenuEnum.DOCUMENT.name(), documentId, pageId, 1);
                                    } else {
                                        throw new RuntimeException("Unable to copy file into backup :fn:addImageToBackUp");
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when every bucket succeeded; after a failure the sample stays
                    // in the cache for the next run.
                    if (dummyFile.exists()) {
                        dummyFile.delete();
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
            }
        } else {
            if (this.bucketCount > 0) {
                try {
                    // TXT selects the text sample; every other non-IMG type gets the PDF sample.
                    File dummyFile = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance), TextUtils.equals(this.docType, "TXT") ? "dummy_test.txt" : "dummy_test.pdf");
                    for (int bucketIndex = 0; bucketIndex < this.bucketCount; bucketIndex++) {
                        long bucketId = DocScannerUtils2.uniqueId();
                        BucketItem2 tagHolder = new BucketItem2();
                        tagHolder.bucketId = bucketId;
                        tagHolder.name = "Bucket " + (bucketIndex + 1);
                        tagHolder.dateAdded = DocScannerUtils2.currentTimestamp();
                        tagHolder.position = 0;
                        tagHolder.parentId = 0L;
                        CVDatabaseHandler.getInstance().insertBucket(tagHolder);
                        if (this.fileCount > 0) {
                            int fileIndex = 0;
                            while (fileIndex < this.fileCount) {
                                // The sample is built on the first file only; write errors here
                                // are logged and the copy below still runs.
                                if (!dummyFile.exists()) {
                                    if (TextUtils.equals(this.docType, "TXT")) {
                                        FileOutputStream out = null;
                                        try {
                                            out = new FileOutputStream(dummyFile);
                                            out.write("Dummy Text For Testing".getBytes());
                                        } catch (Throwable e) {
                                            ErrorLogger.log(e);
                                        } finally {
                                            if (out != null) {
                                                try {
                                                    out.close();
                                                } catch (Throwable closeError) {
                                                    ErrorLogger.log(closeError);
                                                }
                                            }
                                        }
                                    } else {
                                        try {
                                            // Builds an A4 PDF from blank paragraphs, one for each
                                            // unit of pageCount.
                                            com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4);
                                            com.lowagie.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(dummyFile));
                                            document.open();
                                            for (int page = 1; page <= this.pageCount; page++) {
                                                document.add(new com.lowagie.text.Paragraph(" "));
                                                if (page < 5) {
                                                    document.newPage();
                                                }
                                            }
                                            document.close();
                                        } catch (Throwable e) {
                                            ErrorLogger.log(e);
                                        }
                                    }
                                }
                                long fileId = DocScannerUtils2.uniqueId();
                                // The stored name is the new id plus the trimmed, lowercased type,
                                // so id 42 with PDF gives 42.pdf.
                                File file = new File(ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance), fileId + "." + this.docType.trim().toLowerCase());
                                DocScannerUtils2.copyFile(dummyFile, file);
                                // The display number restarts in each bucket, so every bucket gets
                                // Document_1 onward, such as Document_1.pdf.
                                MiscHelper.registerFile(bucketId, new FileInfo(file, "Document_" + (fileIndex + 1) + "." + this.docType.trim().toLowerCase(), fileId));
                                fileIndex++;
                            }
                        }
                    }
                    if (dummyFile.exists()) {
                        dummyFile.delete();
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
            }
        }
        return null;
    }
}
