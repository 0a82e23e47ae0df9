/*
 * map is applied to a task result. The file-building mode returns an ArrayList of Files; the other
 * three modes read their result as that list and share it, open the cloud upload screen or pass it
 * to Drive. Each of those three modes first dismisses the progress dialog, stops if the activity
 * is destroyed, and shows a toast if the user cancelled. Otherwise it uses the files, or shows the
 * error message if there is one. The building mode writes copies into the share temp folder, may
 * encrypt PDFs with a password and may zip everything. The static helpers here encrypt, test,
 * decrypt and combine PDF output.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * One mapper for four stages of PDF export, chosen by mode: 0 shares the result, 1 builds the
 * files off the main thread, 2 hands them to cloud upload, and any other value sends them to the
 * Google Drive app (ShareHelper.shareToDrive).
 */
public final class PdfShareTask implements ValueMapper {
    /**
     * primary is always cast to AdvancePDFActivity and secondary to DocumentSet. It also collects
     * page images and gives the thumbnail path.
     */
    public final CollectorFactory exporter;
    public final ProgressDialogHelper progress;
    /**
     * Chooses the branch in map. The three-argument constructor always sets it to 2.
     */
    public final int mode;
    /**
     * Read for fileType, zip, uploadAsZip, allDocuments, combinePages and password. Mode 2 also
     * writes uploadAsZip.
     */
    public final SaveOptions options;

    public PdfShareTask(CollectorFactory collectorFactory, SaveOptions saveOptions, ProgressDialogHelper progressDialogHelper) {
        this.mode = 2;
        this.exporter = collectorFactory;
        this.options = saveOptions;
        this.progress = progressDialogHelper;
    }

    public PdfShareTask(CollectorFactory collectorFactory, ProgressDialogHelper progressDialogHelper, SaveOptions saveOptions, int mode) {
        this.mode = mode;
        this.exporter = collectorFactory;
        this.progress = progressDialogHelper;
        this.options = saveOptions;
    }

    @Override // unnamed.ValueMapper
    public final Object map(TaskResult taskResult) {
        switch (this.mode) {
            case 0:
                // The dialog is dismissed before the destroyed check, so it closes even when
                // nothing else can be shown.
                progress.dismiss();
                if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) exporter.primary)) {
                    return null;
                }
                if (progress.cancelled) {
                    AdvancePDFActivity activity = (AdvancePDFActivity) exporter.primary;
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.progress_has_been_cancelled, activity, Toast.LENGTH_SHORT);
                } else {
                    boolean asImages = true;
                    // hasResult decides success. Without a result, an alert appears only when an
                    // error is present, and with neither nothing is shown.
                    if (CollectorFactory.hasResult(taskResult)) {
                        ArrayList files = (ArrayList) taskResult.getResult();
                        String string = ModuleAppConfig.instance.getString(R.string.shared_successfully);
                        SuccessInfoModel successInfoModel = new SuccessInfoModel(string);
                        DocumentSet documentSet = (DocumentSet) exporter.secondary;
                        String fileName;
                        // When exporting all documents, the set's display title is used and ".pdf"
                        // is appended for PDF output if it is missing in any letter case. For
                        // example, "Scan" becomes "Scan.pdf" while "Scan.PDF" stays as is. A
                        // single export uses getCurrentTitle(true).
                        if (options.allDocuments) {
                            fileName = documentSet.getDisplayTitle();
                            if (fileName != null && options.fileType == FileTypeEnum.PDF
                                    && !fileName.toLowerCase().endsWith(".pdf")) {
                                fileName = fileName.concat(".pdf");
                            }
                        } else {
                            fileName = documentSet.getCurrentTitle(true);
                        }
                        successInfoModel.setFileName(fileName);
                        successInfoModel.setThumbFile(exporter.getFirstPath(options));
                        PdfDocument3 firstDocument = ((DocumentSet) exporter.secondary).getCurrentDocument();
                        // The original document is linked only when exporting the current document
                        // alone, or when the set holds exactly one document. The current document
                        // and its folder item must also be non-null.
                        if ((!options.allDocuments || ((ArrayList) ((DocumentSet) exporter.secondary).sink).size() == 1) && firstDocument != null) {
                            FolderListItem folderListItem = firstDocument.document;
                            if (folderListItem != null) {
                                successInfoModel.setOriginalDocument(folderListItem.documentId, false);
                            }
                        }
                        // zip takes precedence over fileType for both the label and the share
                        // path, so a zipped image export is labelled ZIP.
                        if (options.zip) {
                            successInfoModel.setExtraMsg("File type : ZIP");
                        } else if (options.fileType == FileTypeEnum.IMAGE) {
                            successInfoModel.setExtraMsg("File type : IMAGE");
                        } else {
                            successInfoModel.setExtraMsg("File type : PDF");
                        }
                        if (options.zip) {
                            String zipName = ((DocumentSet) exporter.secondary).getDisplayTitle();
                            AdvancePDFActivity activity = (AdvancePDFActivity) exporter.primary;
                            ShareHelper.shareZip(files, activity, zipName, successInfoModel);
                            return null;
                        }
                        FileTypeEnum fileTypeEnum = options.fileType;
                        AdvancePDFActivity activity = (AdvancePDFActivity) exporter.primary;
                        // asImages stays true only for IMAGE output. Zip has already returned by
                        // this point.
                        if (fileTypeEnum != FileTypeEnum.IMAGE) {
                            asImages = false;
                        }
                        if (asImages) {
                            String imagesName = ((DocumentSet) exporter.secondary).getDisplayTitle();
                            ShareHelper.shareImages(activity, files, imagesName, successInfoModel, true);
                            return null;
                        }
                        ShareHelper.sharePdf(files, activity, successInfoModel);
                    } else if (taskResult.getError() != null) {
                        AdvancePDFActivity activity = (AdvancePDFActivity) exporter.primary;
                        String errorMessage = ErrorLogger.getErrorMessage(taskResult.getError());
                        DocScannerUtils2.showAlert(activity, null, errorMessage);
                    }
                }
                return null;
            case 1:
                try {
                    // A failed previous task is rethrown here, so its error becomes this task's
                    // failure.
                    if (taskResult.isFaulted()) {
                        throw taskResult.getError();
                    }
                    Thread.sleep(700L);
                    final ArrayList documents = (ArrayList) taskResult.getResult();
                    // A null or empty document list becomes a DSException carrying the
                    // file-not-found message.
                    if (documents == null || documents.isEmpty()) {
                        String message = ModuleAppConfig.instance.getString(R.string.file_not_found);
                        throw new DSException(message, false);
                    }
                    new File(ScannerDirectories.getImageShareTempDir()).mkdirs();
                    if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) exporter.primary)) {
                        throw new DSException("Task is running but Activity is destroyed", true);
                    }
                    HashSet usedNames = new HashSet();
                    int suffix = 1;
                    Iterator documentIterator = documents.iterator();
                    while (documentIterator.hasNext()) {
                        PdfDocument3 document = (PdfDocument3) documentIterator.next();
                        // Outputs are cleared before the cancel and destroyed checks, so the
                        // document where the loop stops contributes no files. Documents after it
                        // are not reached.
                        document.tempFile = null;
                        document.pages = new ArrayList<>();
                        if (progress.cancelled) {
                            break;
                        }
                        if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) exporter.primary)) {
                            break;
                        }
                        String displayName = document.getDisplayName(false);
                        // duplicate names get a numeric suffix
                        if (usedNames.contains(displayName)) {
                            // One counter serves all names and starts at 1, so the first duplicate
                            // gets _2. For example, A, A, B, B become A, A_2, B, B_3.
                            suffix++;
                            displayName = displayName + "_" + suffix;
                        }
                        usedNames.add(displayName);
                        if (options.fileType == FileTypeEnum.IMAGE) {
                            // converting marks the span of page-image extraction for the progress
                            // helper.
                            progress.converting = true;
                            if (options.combinePages) {
                                File currentFile = document.getCurrentFile();
                                // Combined mode renders the whole PDF into one long image, named by
                                // the suffixed display name.
                                File imageFile = combinePages(exporter.collectImages(currentFile, progress, displayName + "_page"), displayName);
                                // combinePages returns null when no page image could be decoded.
                                // In that case pages stays empty and the document adds nothing.
                                if (imageFile != null) {
                                    document.pages.add(imageFile);
                                }
                            } else {
                                File currentFile = document.getCurrentFile();
                                // Separate mode keeps one image file per page in the document's
                                // pages list.
                                document.pages = exporter.collectImages(currentFile, progress, displayName);
                            }
                            progress.converting = false;
                            progress.update(1, ModuleAppConfig.instance.getString(R.string.please_wait) + "\n" + ModuleAppConfig.instance.getString(R.string.converting_pdf_to_image), true);
                        } else {
                            // The PDF is copied into the share temp folder under the suffixed
                            // name. A missing or zero-length source leaves tempFile null, so later
                            // steps skip that document.
                            File file = new File(ScannerDirectories.getImageShareTempDir(), displayName + ".pdf");
                            File currentFile = document.getCurrentFile();
                            if (currentFile.exists() && currentFile.length() > 0) {
                                DocScannerUtils2.copyFile(currentFile, file);
                                document.tempFile = file;
                                progress.update(1, ModuleAppConfig.instance.getString(R.string.please_wait), true);
                            }
                        }
                    }
                    // Encryption runs only for PDF output with a password. TextUtils.isEmpty
                    // treats both null and "" as no password.
                    if (options.fileType == FileTypeEnum.PDF && !TextUtils.isEmpty(options.password)) {
                        ScannerDirectories.getEncryptDir().mkdirs();
                        Iterator encryptIterator = documents.iterator();
                        while (true) {
                            if (!encryptIterator.hasNext()) {
                                break;
                            }
                            PdfDocument3 document = (PdfDocument3) encryptIterator.next();
                            if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) exporter.primary)) {
                                break;
                            }
                            // Documents skipped above have no tempFile and are not encrypted.
                            if (document.tempFile == null) {
                                continue;
                            }
                            progress.update(1, ModuleAppConfig.instance.getString(R.string.please_wait), true);
                            // The encrypted copy goes to the encrypt folder under the same file
                            // name. Unique names from the suffix step keep documents from
                            // overwriting each other there.
                            String encryptedPath = encryptPdf(document.tempFile.getPath(), options.password);
                            File tempFile = document.tempFile;
                            // Only a plain copy inside the share temp folder is deleted. tempFile
                            // then points at the encrypted file.
                            if (tempFile.getPath().contains(ScannerDirectories.getImageShareTempDir())) {
                                ActivityUtils.deleteFile(document.tempFile.getPath());
                            }
                            document.tempFile = new File(encryptedPath);
                        }
                    }
                    // Files are gathered in document order: each document's page images first,
                    // then its PDF copy if it has one.
                    ArrayList files = new ArrayList();
                    Iterator collectIterator = documents.iterator();
                    while (true) {
                        // Reset on every pass, so one document's PDF is never added again for the
                        // next document.
                        Object pdfFile = null;
                        if (!collectIterator.hasNext()) {
                            break;
                        }
                        PdfDocument3 document = (PdfDocument3) collectIterator.next();
                        if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) exporter.primary)) {
                            break;
                        }
                        ArrayList<File> pages = document.pages;
                        if (pages != null && !pages.isEmpty()) {
                            files.addAll(document.pages);
                        }
                        File tempFile = document.tempFile;
                        if (tempFile != null) {
                            pdfFile = tempFile;
                        }
                        if (pdfFile != null) {
                            files.add(pdfFile);
                        }
                    }
                    // Both sharing as zip and uploading as zip end up as one archive. It is named
                    // from the set's display title plus ".zip", sanitized, and placed in the cache
                    // folder.
                    if (options.zip || options.uploadAsZip) {
                        progress.update(files.size(), ModuleAppConfig.instance.getString(R.string.please_wait), true);
                        String baseName = ((DocumentSet) exporter.secondary).getDisplayTitle();
                        String cachePath = ScannerDirectories.getCachePath(ModuleAppConfig.instance);
                        String zipName = DocScannerUtils2.sanitizeFileName(baseName + ".zip", true);
                        File zipFile = new File(cachePath, zipName);
                        FileCollector.zipFiles(files, zipFile);
                        Iterator fileIterator = files.iterator();
                        while (fileIterator.hasNext()) {
                            File file = (File) fileIterator.next();
                            // After zipping, inputs inside the share temp folder are deleted. The
                            // list is then replaced by the single zip file.
                            if (file.getPath().contains(ScannerDirectories.getImageShareTempDir())) {
                                ActivityUtils.deleteFile(file.getPath());
                            }
                        }
                        files.clear();
                        files.add(zipFile);
                    }
                    // Clears the progress text before the list is returned as the task result.
                    progress.update(1, "", false);
                    return files;
                } catch (Exception e) {
                    // Checked exceptions, including DSException and a rethrown previous error,
                    // leave map unchanged through sneakyThrow. Other throwables are wrapped by
                    // ErrorLogger.wrap.
                    throw sneakyThrow(e);
                } catch (Throwable th) {
                    throw ErrorLogger.wrap(th);
                }
            case 2:
                // The flag is cleared before anything else, so a reused SaveOptions does not zip a
                // later build unless the flag is set again.
                options.uploadAsZip = false;
                progress.dismiss();
                if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) exporter.primary)) {
                    return null;
                }
                if (progress.cancelled) {
                    AdvancePDFActivity activity = (AdvancePDFActivity) exporter.primary;
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.progress_has_been_cancelled, activity, Toast.LENGTH_SHORT);
                } else if (CollectorFactory.hasResult(taskResult)) {
                    ArrayList files = (ArrayList) taskResult.getResult();
                    // Files become absolute path strings. They travel as the
                    // CLOUD_UPLOAD_FILE_PATH_LIST extra to the cloud save activity class
                    // configured in ModuleAppConfig.
                    ArrayList paths = new ArrayList();
                    Iterator iterator = files.iterator();
                    while (iterator.hasNext()) {
                        paths.add(((File) iterator.next()).getAbsolutePath());
                    }
                    Intent intent = new Intent((AdvancePDFActivity) exporter.primary, ModuleAppConfig.manualSaveToCloudActivityClass);
                    intent.putExtra("CLOUD_UPLOAD_FILE_PATH_LIST", paths);
                    ((AdvancePDFActivity) exporter.primary).startActivity(intent);
                } else if (taskResult.getError() != null) {
                    AdvancePDFActivity activity = (AdvancePDFActivity) exporter.primary;
                    String errorMessage = ErrorLogger.getErrorMessage(taskResult.getError());
                    DocScannerUtils2.showAlert(activity, null, errorMessage);
                }
                return null;
            default:
                progress.dismiss();
                if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) exporter.primary)) {
                    return null;
                }
                if (progress.cancelled) {
                    AdvancePDFActivity activity = (AdvancePDFActivity) exporter.primary;
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.progress_has_been_cancelled, activity, Toast.LENGTH_SHORT);
                } else if (CollectorFactory.hasResult(taskResult)) {
                    ArrayList files = (ArrayList) taskResult.getResult();
                    // zip wins, then IMAGE gives image/jpeg, and anything else is sent as
                    // application/pdf.
                    String mimeType = options.zip ? "application/zip" : options.fileType == FileTypeEnum.IMAGE ? "image/jpeg" : "application/pdf";
                    ShareHelper.shareToDrive((AdvancePDFActivity) exporter.primary, files, mimeType, exporter.getFirstPath(options));
                } else if (taskResult.getError() != null) {
                    AdvancePDFActivity activity = (AdvancePDFActivity) exporter.primary;
                    String errorMessage = ErrorLogger.getErrorMessage(taskResult.getError());
                    DocScannerUtils2.showAlert(activity, null, errorMessage);
                }
                return null;
        }
    }

    /**
     * Writes a password-protected copy of the PDF at path into the encrypt folder (same file name)
     * and returns its path. The password is both the user and the owner password; printing and
     * copying stay allowed.
     */
    public static String encryptPdf(String path, String password) throws Exception {
        // The output takes the input's file name, so an existing file with that name in the
        // encrypt folder is overwritten.
        File out = new File(ScannerDirectories.getEncryptDir(), new File(path).getName());
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(path);
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
            com.lowagie.text.pdf.PdfStamper stamper = new com.lowagie.text.pdf.PdfStamper(reader, stream);
            // The password is encoded as UTF-8 bytes. The same array serves as both the user and
            // the owner password.
            byte[] pw = password.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            stamper.setEncryption(pw, pw, com.lowagie.text.pdf.PdfWriter.ALLOW_PRINTING | com.lowagie.text.pdf.PdfWriter.ALLOW_COPY,
                com.lowagie.text.pdf.PdfWriter.ENCRYPTION_AES_128);
            // Closing the stamper writes the encrypted PDF, so it must happen before the try block
            // closes the stream. The reader is closed in finally even when writing fails.
            stamper.close();
        } finally {
            reader.close();
        }
        return out.getPath();
    }

    /** True when the PDF is encrypted: opening it may ask for a password. */
    public static boolean isEncrypted(File file) throws java.io.IOException {
        try {
            // The file is opened without a password. A file that needs one throws
            // BadPasswordException, which the catch below reports as encrypted.
            com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(file.getPath());
            boolean encrypted = reader.isEncrypted();
            reader.close();
            return encrypted;
        } catch (com.lowagie.text.exceptions.BadPasswordException e) {
            return true;
        }
    }

    /**
     * Replaces the PDF by an unencrypted copy of its pages, opened with the given password; a wrong
     * password throws BadPasswordException and leaves the file as it was.
     */
    public static void decryptPdf(File file, String password) throws Exception {
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(file.getPath(), password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The pages are first written to a sibling ".part" file, so the original is not touched
        // until the copy is complete.
        File out = new File(file.getPath() + ".part");
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
            com.lowagie.text.Document document = new com.lowagie.text.Document();
            com.lowagie.text.pdf.PdfCopy copy = new com.lowagie.text.pdf.PdfCopy(document, stream);
            document.open();
            // Reader page numbers start at 1 and run up to getNumberOfPages inclusive.
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                copy.addPage(copy.getImportedPage(reader, page));
            }
            document.close();
        } finally {
            reader.close();
        }
        // The replacement deletes the original first and then renames the ".part" file. If the
        // rename fails after the delete, the IOException is thrown and only the ".part" file is
        // left.
        if (!file.delete() || !out.renameTo(file)) {
            throw new java.io.IOException("Unable to replace " + file.getPath());
        }
    }

    /**
     * Stacks the page images top to bottom into one JPEG named name.jpg in the share temp folder
     * (all pages scaled to the widest page's width) and deletes the page images. Returns null for
     * no pages.
     */
    public static File combinePages(ArrayList pageFiles, String name) throws java.io.IOException {
        if (pageFiles == null || pageFiles.isEmpty()) {
            return null;
        }
        ArrayList<android.graphics.Bitmap> bitmaps = new ArrayList<>();
        // width ends as the widest decodable page. Files that fail to decode are left out of the
        // image but are still deleted at the end.
        int width = 0;
        for (Object f : pageFiles) {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(((File) f).getPath());
            if (bitmap != null) {
                bitmaps.add(bitmap);
                width = Math.max(width, bitmap.getWidth());
            }
        }
        if (bitmaps.isEmpty()) {
            return null;
        }
        int height = 0;
        for (android.graphics.Bitmap bitmap : bitmaps) {
            // Each page is scaled to the common width with its aspect ratio kept. For example,
            // with pages of 1000x1400 and 500x700, width is 1000, the second page becomes 1400
            // tall, and height totals 2800.
            height += Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
        }
        // RGB_565 uses 2 bytes per pixel and has no alpha. A 1000x2800 image therefore needs
        // 5,600,000 bytes.
        android.graphics.Bitmap combined = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.RGB_565);
        android.graphics.Canvas canvas = new android.graphics.Canvas(combined);
        canvas.drawColor(android.graphics.Color.WHITE);
        int top = 0;
        for (android.graphics.Bitmap bitmap : bitmaps) {
            int h = Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
            canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, top, width, top + h), null);
            top += h;
            // Each source bitmap is recycled right after it is drawn, so only the combined bitmap
            // and the remaining pages stay in memory.
            bitmap.recycle();
        }
        File out = new File(ScannerDirectories.getImageShareTempDir(), name + ".jpg");
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
            // JPEG quality is 90. The combined bitmap is recycled in finally even if compressing
            // or writing throws.
            combined.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, stream);
        } finally {
            combined.recycle();
        }
        // Page files are deleted only after the combined JPEG has been written. If writing throws,
        // they stay on disk.
        for (Object f : pageFiles) {
            ((File) f).delete();
        }
        return out;
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
