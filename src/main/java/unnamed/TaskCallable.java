/*
 * Runs a job chosen by mode, with its inputs held as untyped fields; only mode 0 does work here,
 * and every other mode returns null. Mode 0 clears temp folders, then compresses each document's
 * page images through compressPages. It turns them into raw JPEGs, one PDF per document, or
 * renamed image files, all gathered as PendingFile objects. The PDF path shares one
 * PdfExportRequest across documents, can stamp a watermark, and tallies source images against
 * pages read back, so a shortfall raises an alert. Failures of the whole job propagate to the
 * caller of call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.FileMimeType;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TaskCallable implements Callable {
    public final int mode;
    public final Object subject;
    public final Object items;
    public final Object name;
    public final Object host;
    public final Object target;

    /**
     * The constructor takes name as the last object argument, after target; in mode 0 the
     * arguments are the helper hub, the document list, the progress dialog, the file type and the
     * export title, in that order.
     */
    public TaskCallable(
            Object subject, Object items, Object host, Object target, Object name, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.items = items;
        this.host = host;
        this.target = target;
        this.name = name;
    }

    @Override
    public final Object call() throws Exception {
        PreferenceStore appIdInstance = null;
        switch (this.mode) {
            // Mode 0 exports each request as raw images, as one PDF, or as separate files,
            // depending on fileType, and returns the collected PendingFile list.
            case 0: {
                AppHelperHub helper = (AppHelperHub) this.subject;
                ArrayList items = (ArrayList) this.items;
                ProgressDialogHelper progressDialog = (ProgressDialogHelper) this.host;
                FileTypeEnum fileType = (FileTypeEnum) this.target;
                String title = (String) this.name;
                PdfExportRequest pdfOptions = (PdfExportRequest) helper.third;
                // PdfCreateOptions.useOriginalFile (image exports taken again from the PDF's pages) is set by no screen
                boolean useOriginalFile = false;
                CompressedPDFActivity activity = (CompressedPDFActivity) helper.first;
                try {
                    // While isReady is true, the PDF temp folder and the activity's cache are
                    // wiped first; setting it to false means later exports from the same screen
                    // skip this wipe and keep earlier PDF temp files.
                    if (activity.isReady) {
                        AppUtils3.deleteChildren(new File(PdfExportUtils.getPdfTempPath()));
                        DocScannerUtils2.clearCacheDirectory(activity);
                        activity.isReady = false;
                    }
                    // The image share folder is emptied on every call, so files moved there by a
                    // previous export do not survive the next one.
                    AppUtils3.deleteChildren(new File(ScannerDirectories.getImageShareTempDir()));
                    ArrayList imgBaseList = new ArrayList();
                    ArrayList reqBasedFile = new ArrayList();
                    // Both counters grow only in the PDF branch, so raw-image and separate-file
                    // exports never trigger the skipped-pages alert below.
                    int totalPagesToExport = 0;
                    int totalExportedPages = 0;
                    for (int requestIndex = 0; requestIndex < items.size(); requestIndex++) {
                        PdfDocument2 request = (PdfDocument2) items.get(requestIndex);
                        DocumentWatermarkState exportSetting = request.watermarkState;
                        ArrayList imgItemList = request.pages;
                        // A destroyed activity stops the loop before or after compression; break
                        // still reaches the alert check and returns the files gathered for earlier
                        // documents.
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            break;
                        }
                        AppLog.log("CompressedPDfActivity: Started Creating PDF:" + imgItemList.size());
                        // The returned list may be shorter than the document's pages, since
                        // missing, unencodable or cancelled pages are left out.
                        ArrayList compressedList = compressPages(
                                imgItemList, request.compressionModel, progressDialog, activity);
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            break;
                        }
                        // Raw images are handed back as the compressed JPEGs, still in the PDF
                        // temp folder and not renamed.
                        if (fileType == FileTypeEnum.INTERNAL_RAW_IMAGE) {
                            reqBasedFile.addAll(compressedList);
                        } else if (fileType == FileTypeEnum.PDF) {
                            ArrayList pdfFileNames = PendingFile.extractFiles(compressedList);
                            // If every page of this document was dropped during compression, the
                            // whole export fails here instead of producing an empty PDF.
                            if (pdfFileNames.isEmpty()) {
                                throw new DSException(ModuleAppConfig.instance.getString(R.string.document_has_no_pages), false);
                            }
                            String currentPath = helper.buildTitle(items, imgItemList, title);
                            // pdfOptions is shared by every request.
                            // Each iteration overwrites its fields before createPdfFromSources
                            // reads them.
                            pdfOptions.outputDir = PdfExportUtils.getPdfTempPath();
                            pdfOptions.files = pdfFileNames;
                            // imgBaseList holds every PDF title used so far in this call, so three
                            // documents titled Scan become Scan, Scan (1) and Scan (2) and never
                            // share a file name.
                            if (!imgBaseList.contains(currentPath)) {
                                imgBaseList.add(currentPath);
                            } else {
                                // Append a counter until the title is unique within this export
                                int counter = 1;
                                while (true) {
                                    String variation = currentPath + " (" + counter + ")";
                                    if (!imgBaseList.contains(variation)) {
                                        imgBaseList.add(variation);
                                        currentPath = variation;
                                        break;
                                    } else {
                                        counter = counter + 1;
                                    }
                                }
                            }
                            pdfOptions.fileName = currentPath;
                            // the screen's PDF settings: its fit type, and the margins, header, footer and page
                            // numbers of the header/footer settings while the document's own switch is on
                            pdfOptions.scaleOption = activity.actionHandler.fitTypeHandler.selectedOption;
                            pdfOptions.useCustomLayout = activity.actionHandler.watermarkHelper != null
                                    && activity.actionHandler.watermarkHelper.headerFooterEnabled;
                            pdfOptions.progress = progressDialog;
                            // The PDF is written into the temp folder set above, and the returned
                            // path is used for logging, watermarking and the result.
                            String exportedPdfPath = PdfExportUtils.createPdfFromSources(pdfOptions, true);
                            File exportedPdf = new File(exportedPdfPath);
                            AppLog.log("Created PDF file: info-\n" + ActivityUtils.describePath(exportedPdfPath));
                            int exportedPdfPages = 0;
                            if (exportSetting != null && exportSetting.enabled) {
                                WaterMarkDataModel waterMarkDataModel = exportSetting.watermark;
                                if (waterMarkDataModel != null) {
                                    File outputFile = null;
                                    try {
                                        WatermarkDrawer editedPdf = new WatermarkDrawer(activity, waterMarkDataModel);
                                        // The stamped copy goes to a temp file beside the PDF so
                                        // that renameTo can replace the unmarked PDF within the
                                        // same folder; its page count is read before the rename.
                                        outputFile = File.createTempFile("watermark-", ".pdf", exportedPdf.getParentFile());
                                        editedPdf.stampPdf(
                                                exportedPdfPath, outputFile.getPath(), activity, progressDialog);
                                        exportedPdfPages = PdfExportUtils.readPdfPageCountChecked(outputFile);
                                        if (!outputFile.renameTo(exportedPdf)) {
                                            throw new IOException("Unable to apply the PDF watermark");
                                        }
                                    } catch (Exception watermarkException) {
                                        // A failed watermark keeps the unmarked PDF
                                        ErrorLogger.log(watermarkException);
                                        exportedPdfPages = 0;
                                    } finally {
                                        // After a successful rename the temp path no longer
                                        // exists, so this delete only removes a leftover stamped
                                        // file after a failure.
                                        if (outputFile != null) {
                                            outputFile.delete();
                                        }
                                    }
                                }
                            }
                            // A count of 0 means no watermark was applied or stamping failed, so
                            // the plain PDF is counted instead; if that fails too, the PDF is
                            // deleted and the error ends the whole export.
                            if (exportedPdfPages == 0) {
                                try {
                                    exportedPdfPages = PdfExportUtils.readPdfPageCountChecked(exportedPdf);
                                } catch (Exception pageCountException) {
                                    exportedPdf.delete();
                                    throw pageCountException;
                                }
                            }
                            // The expected total counts source images. The PendingFile also records
                            // the image count, not the count read back from the PDF.
                            totalPagesToExport += imgItemList.size();
                            // For example, a 10-image document whose two image files were missing
                            // yields an 8-page PDF; the totals become 10 and 8, and the alert
                            // below is shown with 8 and 10.
                            totalExportedPages += exportedPdfPages;
                            PendingFile tmpFile = new PendingFile(exportedPdf);
                            tmpFile.attempts = imgItemList.size();
                            reqBasedFile.add(tmpFile);
                        } else {
                            // fileNameType is derived once from the page list and passed to
                            // buildFileName for every file of this document.
                            String fileNameType = PdfDocumentHolder.getFolderName(imgItemList);
                            if (useOriginalFile) {
                                Iterator srcFileListReq = ScanUtils.renderPdfToImages(
                                                Uri.fromFile(new File(request.compressedPath)),
                                                null,
                                                progressDialog,
                                                DocScannerUtils2.uniqueId() + ".jpg",
                                                null)
                                        .iterator();
                                while (srcFileListReq.hasNext()) {
                                    Uri reqFileSrc = (Uri) srcFileListReq.next();
                                    File reqHelperFile = new File(reqFileSrc.getPath());
                                    reqBasedFile.add(new PendingFile(reqHelperFile));
                                }
                            } else {
                                Iterator compressIterator = compressedList.iterator();
                                while (compressIterator.hasNext()) {
                                    PendingFile fileSrc = (PendingFile) compressIterator.next();
                                    // Each compressed file is moved into the export directory
                                    // under its built name, and its PendingFile is repointed to the
                                    // new location. Progress advances by one per file.
                                    String finalExportTitle =
                                            helper.buildFileName(items, imgItemList, title, fileSrc, fileNameType);
                                    String srcFileExportPath = ScannerDirectories.getImageShareTempDir();
                                    File exportFile = new File(srcFileExportPath, finalExportTitle);
                                    DocScannerUtils2.moveFile(fileSrc.file, exportFile);
                                    fileSrc.file = exportFile;
                                    progressDialog.update(
                                            1, ModuleAppConfig.instance.getString(R.string.please_wait), true);
                                }
                                // Because each PendingFile was changed in place, this adds the
                                // moved files with their new export paths.
                                reqBasedFile.addAll(compressedList);
                            }
                        }
                    }
                    // Only a shortfall alerts; a PDF with more pages than source images raises
                    // nothing.
                    if (totalExportedPages < totalPagesToExport) {
                        String exportWarningMessage =
                                activity.getString(
                                        R.string.pdf_export_skipped_pages,
                                        Integer.valueOf(totalExportedPages),
                                        Integer.valueOf(totalPagesToExport));
                        // The alert is posted to the activity's UI thread and does not hold back
                        // the return of the files.
                        activity.runOnUiThread(() -> DocScannerUtils2.showAlert(activity, null, exportWarningMessage));
                    }
                    return reqBasedFile;
                } catch (Exception exportException) {
                    throw exportException;
                } catch (Throwable exportError) {
                    throw ErrorLogger.wrap(exportError);
                }
            }
            // Mode 2 builds a SubscriptionManager around a PreferenceStore shared through a weak
            // reference.
            // Used by mode 3. A null engine logs an event and yields an empty string.
            default: {
                // library default (ads SDK click-signal collection; app code builds kind 0 only) lies in TaskCallable.2.java
                return null;
            }
        }
    }

    /**
     * The compression step of kind 0: each page's image is re-encoded by MozJpegCompressor at the document's quality,
     * scaled down so that it fits the document's width and height (a side of 0 or less is not limited) and, with high
     * compression, its longer side within the limit of that quality, into the PDF temp folder; one progress step per
     * page. A page whose file is missing or cannot be encoded is left out; a closed screen or a cancel stops the loop.
     */
    public static ArrayList compressPages(ArrayList pages, CompressionSettings settings, ProgressDialogHelper progress, Activity activity) {
        // Gets one PendingFile for each page that was encoded, pairing the page model with its new
        // JPEG.
        ArrayList files = new ArrayList();
        for (FileDataModel page : (ArrayList<FileDataModel>) pages) {
            // Checked before each page, so pages already encoded are still returned after a cancel
            // or a closed screen.
            if (ActivityUtils.isActivityDestroyed(activity) || progress.cancelled) {
                break;
            }
            File source = page.getFile();
            if (source != null && source.exists()) {
                // Decoding with inJustDecodeBounds reads only the image size without loading
                // pixels; for an unreadable file the size stays at -1, so the width and height
                // limits leave scale at 1.
                android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                android.graphics.BitmapFactory.decodeFile(source.getPath(), bounds);
                JpegParams params = new JpegParams();
                params.quality = settings.quality;
                // Scale starts at 1 and only shrinks: a 4000x3000 page with a 2000x2000 limit gets
                // min(2000/4000, 2000/3000) = 0.5, giving 2000x1500, and a page already within the
                // limits is never enlarged.
                float scale = 1.0F;
                if (settings.width > 0 && bounds.outWidth > settings.width) {
                    scale = Math.min(scale, settings.width / (float) bounds.outWidth);
                }
                if (settings.height > 0 && bounds.outHeight > settings.height) {
                    scale = Math.min(scale, settings.height / (float) bounds.outHeight);
                }
                // High compression can only lower the scale further, using the side limit that
                // maxSafeSide gives for this quality.
                if (settings.highCompression) {
                    scale = Math.min(scale, com.cv.bellafen.common.helper.MozJpegCompressor.computeScale(bounds.outWidth, bounds.outHeight, PdfImageCompressor.maxSafeSide(settings.quality)));
                }
                params.scale = scale;
                // Each output gets a unique CV_ name in the PDF temp folder, the folder wiped at
                // the start of an export while isReady is set.
                File target = new File(PdfExportUtils.getPdfTempPath(), "CV_" + DocScannerUtils2.uniqueId() + ".jpg");
                // A false return drops the page silently; nothing else records the failure.
                if (com.cv.bellafen.common.helper.MozJpegCompressor.compressFile(source.getPath(), target.getPath(), params)) {
                    files.add(new PendingFile(page, target));
                }
            }
            // Progress advances for every visited page, including missing or failed ones, so the
            // dialog's count matches the page list unless the loop stops early.
            progress.increment();
        }
        return files;
    }
}
