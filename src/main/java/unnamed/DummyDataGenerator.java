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

/**
 * Fills the database with test data. It creates bucketCount buckets, each holding fileCount files.
 * docType chooses the kind: IMG adds image pages, TXT writes text files, and any other value
 * writes PDF files.
 */
public final class DummyDataGenerator implements Callable {
    public final String docType;
    public final int bucketCount;
    public final int fileCount;
    public final int pageCount;

    public DummyDataGenerator(String str, int i, int i2, int i3) {
        this.docType = str;
        this.bucketCount = i;
        this.fileCount = i2;
        this.pageCount = i3;
    }

    @Override
    public final Object call() {
        if (TextUtils.equals(this.docType, "IMG")) {
            int i = this.bucketCount;
            // A bucket count of zero or less does nothing. Any failure stops the whole run
            // and is logged, leaving the buckets created so far in place.
            if (i > 0) {
                try {
                    File dummyFile = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance), "dummy_test.jpg");
                    for (int i2 = 0; i2 < i; i2++) {
                        long bucketId = DocScannerUtils2.uniqueId();
                        BucketItem2 tagHolder = new BucketItem2();
                        tagHolder.bucketId = bucketId;
                        tagHolder.name = "Bucket " + (i2 + 1);
                        tagHolder.dateAdded = DocScannerUtils2.currentTimestamp();
                        tagHolder.position = 0;
                        tagHolder.parentId = 0L;
                        CVDatabaseHandler.getInstance().insertBucket(tagHolder);
                        // Image documents are created only when both the page count and the file
                        // count are positive.
                        if (this.pageCount > 0 && this.fileCount > 0) {
                            for (int i3 = 0; i3 < this.fileCount; i3++) {
                                FolderListItem document = CommonUtilsKt.Companion.createHomeFolder(0L, bucketId, "");
                                // The sample image is written once and then reused for every page
                                // of every document.
                                if (!dummyFile.exists()) {
                                    Bitmap decodeResource = BitmapFactory.decodeResource(ModuleAppConfig.instance.getResources(), R.drawable.doc_scanner_icon);
                                    // a failed write of the sample image is ignored
                                    try {
                                        FileOutputStream fileOutputStream = new FileOutputStream(dummyFile);
                                        try {
                                            decodeResource.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                                            fileOutputStream.flush();
                                        } catch (Throwable th) {
                                            try {
                                                fileOutputStream.close();
                                            } catch (Throwable th2) {
                                                th.addSuppressed(th2);
                                            }
                                            throw th;
                                        }
                                        fileOutputStream.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                int i4 = this.pageCount;
                                for (int i5 = 0; i5 < i4; i5++) {
                                    long documentId = document.documentId;
                                    long pageId = DocScannerUtils2.uniqueId();
                                    CommonUtilsKt.copyFileToBackup(dummyFile, documentId, pageId);
                                    File backupFile = ActivityUtils.getCacheImageFile(documentId, pageId);
                                    CommonUtilsKt.copyFile(dummyFile, backupFile);
                                    // Each page is added only after its backup copy exists and is
                                    // non-empty. Otherwise an exception aborts all remaining
                                    // buckets.
                                    if (backupFile.exists() && backupFile.length() > 0) {
                                        CommonUtilsKt.createImageItem(CaptureTypeMenuEnum.DOCUMENT.name(), documentId, pageId, 1);
                                    } else {
                                        throw new RuntimeException("Unable to copy file into backup :fn:addImageToBackUp");
                                    }
                                }
                            }
                        }
                    }
                    // The shared sample file is deleted only after every bucket has been filled.
                    if (dummyFile.exists()) {
                        dummyFile.delete();
                    }
                } catch (Throwable th9) {
                    ErrorLogger.log(th9);
                }
            }
        } else {
            if (this.bucketCount > 0) {
                try {
                    File dummyFile2 = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance), TextUtils.equals(this.docType, "TXT") ? "dummy_test.txt" : "dummy_test.pdf");
                    for (int i6 = 0; i6 < this.bucketCount; i6++) {
                        long bucketId2 = DocScannerUtils2.uniqueId();
                        BucketItem2 tagHolder2 = new BucketItem2();
                        tagHolder2.bucketId = bucketId2;
                        tagHolder2.name = "Bucket " + (i6 + 1);
                        tagHolder2.dateAdded = DocScannerUtils2.currentTimestamp();
                        tagHolder2.position = 0;
                        tagHolder2.parentId = 0L;
                        CVDatabaseHandler.getInstance().insertBucket(tagHolder2);
                        if (this.fileCount > 0) {
                            int i7 = 0;
                            while (i7 < this.fileCount) {
                                // The sample file is built once and then copied into every
                                // registered file.
                                if (!dummyFile2.exists()) {
                                    if (TextUtils.equals(this.docType, "TXT")) {
                                        FileOutputStream fileOutputStream2 = null;
                                        try {
                                            fileOutputStream2 = new FileOutputStream(dummyFile2);
                                            fileOutputStream2.write("Dummy Text For Testing".getBytes());
                                        } catch (Throwable th4) {
                                            ErrorLogger.log(th4);
                                        } finally {
                                            if (fileOutputStream2 != null) {
                                                try {
                                                    fileOutputStream2.close();
                                                } catch (Throwable th7) {
                                                    ErrorLogger.log(th7);
                                                }
                                            }
                                        }
                                    } else {
                                        try {
                                            com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4);
                                            com.lowagie.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(dummyFile2));
                                            document.open();
                                            // Adds one blank paragraph per page, but only calls
                                            // newPage after the first four. For example, a page
                                            // count of 8 gives five pages, with the last four
                                            // paragraphs sharing the fifth.
                                            for (int i8 = 1; i8 <= this.pageCount; i8++) {
                                                document.add(new com.lowagie.text.Paragraph(" "));
                                                if (i8 < 5) {
                                                    document.newPage();
                                                }
                                            }
                                            document.close();
                                        } catch (Throwable th5) {
                                            ErrorLogger.log(th5);
                                        }
                                    }
                                }
                                long fileId = DocScannerUtils2.uniqueId();
                                // Each file gets a fresh id as its stored name, with the
                                // lowercased docType as its extension.
                                File file = new File(ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance), fileId + "." + this.docType.trim().toLowerCase());
                                DocScannerUtils2.copyFile(dummyFile2, file);
                                MiscHelper.registerFile(bucketId2, new FileInfo(file, "Document_" + (i7 + 1) + "." + this.docType.trim().toLowerCase(), fileId));
                                i7++;
                            }
                        }
                    }
                    if (dummyFile2.exists()) {
                        dummyFile2.delete();
                    }
                } catch (Throwable th8) {
                    ErrorLogger.log(th8);
                }
            }
        }
        return null;
    }
}
