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

/**
 * A Callable whose work is chosen by kind. The five Object slots are cast differently in each case
 * of call(), so callers must pass arguments in the order that case reads them. Kinds other than 0,
 * 1 and 2 fall to the default branch.
 */
public final class BackgroundTask2 implements Callable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public BackgroundTask2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object call() throws Exception {
        int i = this.kind;
        switch (i) {
            case 0: {
                WeakReferenceAsyncPDFCompressor weakReferenceAsyncPDFCompressor = (WeakReferenceAsyncPDFCompressor) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.third;
                FileTypeEnum fileTypeEnum = (FileTypeEnum) this.fourth;
                String str = (String) this.fifth;
                WatermarkSettings watermarkSettings2 = (WatermarkSettings) weakReferenceAsyncPDFCompressor.watermarkSettings;
                CompressedPDFActivity activity = (CompressedPDFActivity) weakReferenceAsyncPDFCompressor.activity;
                try {
                    if (activity.needsReset) {
                        DocScannerUtils2.cleanup(activity);
                        DocScannerUtils2.reset(activity);
                        activity.needsReset = false;
                    }
                    // The working directory is emptied before any file is produced. Files moved
                    // there from an earlier run do not survive a new call.
                    ActivityUtils.deleteFile(ScannerDirectories.getWorkingDirectory());
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    int i3 = 0;
                    while (i3 < arrayList.size()) {
                        PdfDocument2 pdfDocument = (PdfDocument2) arrayList.get(i3);
                        DocumentMeta documentMeta = pdfDocument.meta;
                        ArrayList arrayList4 = pdfDocument.pages;
                        // If the activity is gone, the files collected so far are returned instead
                        // of an error. This check runs again after createPdf, which may take long.
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            return arrayList3;
                        }
                        AppLog.log("CompressedPDfActivity: Started Creating PDF:" + arrayList4.size());
                        ArrayList pdfCreator = activity.pdfCreator.createPdf(arrayList4, pdfDocument.config, progressDialogHelper, activity);
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            return arrayList3;
                        }
                        if (fileTypeEnum == FileTypeEnum.INTERNAL_RAW_IMAGE) {
                            arrayList3.addAll(pdfCreator);
                        } else if (fileTypeEnum == FileTypeEnum.PDF) {
                            ArrayList extractFiles = PendingFile.extractFiles(pdfCreator);
                            // A PDF export with no extracted pages fails. Raw-image exports skip
                            // this check.
                            if (extractFiles.isEmpty()) {
                                throw new DSException(ModuleAppConfig.instance.getString(R.string.document_has_no_pages), false);
                            }
                            String title = weakReferenceAsyncPDFCompressor.buildTitle(arrayList, arrayList4, str);
                            watermarkSettings2.createdAt = FileHelper.nowText();
                            watermarkSettings2.items = extractFiles;
                            // Titles are made unique only among the documents of this call. For
                            // example, three documents titled "Scan" become "Scan", "Scan (1)" and
                            // "Scan (2)".
                            if (arrayList2.contains(title)) {
                                // Append a counter until the title is unique.
                                int i4 = 1;
                                while (true) {
                                    String numberedTitle = title + " (" + i4 + ")";
                                    if (!arrayList2.contains(numberedTitle)) {
                                        arrayList2.add(numberedTitle);
                                        title = numberedTitle;
                                        break;
                                    }
                                    i4++;
                                }
                            } else {
                                arrayList2.add(title);
                            }
                            watermarkSettings2.title = title;
                            watermarkSettings2.pageSettingsName = activity.settings.pageSettings.name;
                            watermarkSettings2.overlay = progressDialogHelper;
                            String createPdfFile = FileHelper.createPdfFile(watermarkSettings2);
                            File file = new File(createPdfFile);
                            AppLog.log("Created PDF file: info-\n" + ActivityUtils.describePath(createPdfFile));
                            WaterMarkDataModel watermark = null;
                            if (documentMeta != null && documentMeta.watermarkEnabled) {
                                watermark = documentMeta.watermark;
                            }
                            if (watermark != null) {
                                // Stamp into a temporary file, then replace the created PDF with it.
                                File file2 = null;
                                try {
                                    WatermarkDrawer watermarkDrawer = new WatermarkDrawer(activity, watermark);
                                    // The temporary file is created in the same directory as the
                                    // target, so renameTo stays within one directory.
                                    file2 = File.createTempFile("watermark-", ".pdf", file.getParentFile());
                                    watermarkDrawer.stampPdf(createPdfFile, file2.getPath(), activity, progressDialogHelper);
                                    FileHelper.setPageCount(file2, extractFiles.size());
                                    // If the rename fails, the IOException is caught and logged
                                    // below, and the unstamped PDF is kept. A watermark failure
                                    // never fails the export.
                                    if (!file2.renameTo(file)) {
                                        throw new IOException("Unable to apply the PDF watermark");
                                    }
                                } catch (Exception e) {
                                    ErrorLogger.log(e);
                                } finally {
                                    // Runs on every path. After a successful rename the temporary
                                    // path no longer exists, so this only removes a leftover copy.
                                    if (file2 != null) {
                                        file2.delete();
                                    }
                                }
                            }
                            try {
                                FileHelper.setPageCount(file, extractFiles.size());
                            } catch (Exception e) {
                                // A PDF whose page count cannot be written is removed before the
                                // error propagates, so no unfinished file is returned.
                                file.delete();
                                throw e;
                            }
                            PendingFile pendingFile = new PendingFile(file);
                            pendingFile.pageCount = arrayList4.size();
                            arrayList3.add(pendingFile);
                        } else {
                            String documentTitle = PdfDocumentHolder.getFolderName(arrayList4);
                            // This branch covers all file types other than raw image and PDF. It
                            // either renders the stored PDF to JPEG files or moves each created
                            // file into the working directory under a built name.
                            if (watermarkSettings2.exportAsImages) {
                                Iterator it = ScanUtils.renderPdfToImages(Uri.fromFile(new File(pdfDocument.compressedPath)), null, progressDialogHelper, FileHelper2Name.uniqueName() + ".jpg", null).iterator();
                                while (it.hasNext()) {
                                    arrayList3.add(new PendingFile(new File(((Uri) it.next()).getPath())));
                                }
                            } else {
                                Iterator it2 = pdfCreator.iterator();
                                while (it2.hasNext()) {
                                    PendingFile pendingFile3 = (PendingFile) it2.next();
                                    String buildFileName = weakReferenceAsyncPDFCompressor.buildFileName(arrayList, arrayList4, str, pendingFile3, documentTitle);
                                    File file3 = pendingFile3.file;
                                    File file4 = new File(ScannerDirectories.getWorkingDirectory(), buildFileName);
                                    DocScannerUtils2.moveFile(file3, file4);
                                    pendingFile3.file = file4;
                                    progressDialogHelper.update(1, ModuleAppConfig.instance.getString(R.string.please_wait), true);
                                }
                                arrayList3.addAll(pdfCreator);
                            }
                        }
                        i3++;
                    }
                    return arrayList3;
                } catch (Exception e2) {
                    throw e2;
                } catch (Throwable th) {
                    throw ErrorLogger.wrap(th);
                }
            }
            case 1: {
                PESEditActivity pESEditActivity = (PESEditActivity) this.first;
                BitmapUtils bitmapUtils = (BitmapUtils) this.second;
                ProgressDialogHelper progressDialogHelper2 = (ProgressDialogHelper) this.third;
                ExportModeEnum exportModeEnum = (ExportModeEnum) this.fourth;
                Executor2 executor2 = (Executor2) this.fifth;
                try {
                    if (bitmapUtils.decodeFailed) {
                        throw DSException.create(ModuleAppConfig.instance.getString(R.string.unable_to_load_image_file), null, false);
                    }
                    progressDialogHelper2.update(1, PESEditActivity.getSavingMessage(), true);
                    System.currentTimeMillis();
                    Bitmap bitmap;
                    try {
                        bitmap = pESEditActivity.renderProvider.exportBitmap(exportModeEnum);
                    } catch (OutOfMemoryError e3) {
                        // Retry with up to two lower export qualities.
                        AppLog.log("PESEditActivity: saving image failed 1st attempt");
                        ExportModeEnum lowerQuality = exportModeEnum.getLowerQuality();
                        if (lowerQuality == null) {
                            throw e3;
                        }
                        try {
                            bitmap = pESEditActivity.renderProvider.exportBitmap(lowerQuality);
                        } catch (OutOfMemoryError e4) {
                            AppLog.log("PESEditActivity: saving image failed 2nd attempt");
                            ExportModeEnum lowestQuality = lowerQuality.getLowerQuality();
                            if (lowestQuality == null) {
                                // With no lower quality left, this rethrows the error from the
                                // first attempt, not e4. An out-of-memory error on the third
                                // attempt below is not caught and propagates.
                                throw e3;
                            }
                            bitmap = pESEditActivity.renderProvider.exportBitmap(lowestQuality);
                        }
                    }
                    // A null bitmap fails the save with a reportable DSException.
                    if (bitmap == null) {
                        throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_process_request), new Exception("Bitmap found null"), true);
                    }
                    AppLog.log("PESEditActivity: saving image got bitmap-" + bitmap.getWidth() + "|" + bitmap.getHeight());
                    Bitmap scaleBitmap = pESEditActivity.scaleBitmap(bitmap);
                    progressDialogHelper2.update(1, PESEditActivity.getSavingMessage(), true);
                    Locale locale = ModuleAppConfig.currentLocale;
                    File saveBitmapFile = CommonUtilsKt.Companion.saveBitmapToFile(bitmapUtils.fileDataModel.id, scaleBitmap, bitmapUtils.mimeType == FileMimeType.PNG || bitmapUtils.mimeType == FileMimeType.GIF);
                    pESEditActivity.getEventBus().post(new ProgressEvent(R.string.saving_image, 75));
                    System.currentTimeMillis();
                    android.util.Log.d(BitmapUtils.TAG, saveBitmapFile.getPath());
                    // The scaled bitmap is recycled once written, so it must not be used after
                    // this line.
                    ActivityUtils.recycleQuietly(scaleBitmap);
                    pESEditActivity.getEventBus().post(new ProgressEvent(R.string.saved_successfully, 100));
                    bitmapUtils.saved = true;
                    // The scan counter is best effort. Any failure is ignored so it cannot undo a
                    // save that has already succeeded.
                    try {
                        SharedPreferences sharedPreferences = ModuleAppConfig.instance.getPreferenceHelper().prefs;
                        int i7 = sharedPreferences.getInt("SCAN_COUNT", 0) + 1;
                        ModuleAppConfig.instance.getPreferenceHelper().putInt(i7, "SCAN_COUNT");
                    } catch (Exception unused2) {
                    }
                    // The database is updated only when an editor state exists. The stored color
                    // name changes only when a color option is set.
                    if (pESEditActivity.editorState != null) {
                        CVDatabaseHandler.getInstance().updateImageEditTime(bitmapUtils.fileDataModel.id);
                        CVDatabaseHandler.getInstance().updateFolderLastUsed(bitmapUtils.fileDataModel.folderId);
                        ColorOptionEnum colorOptionEnum = pESEditActivity.editorState.document.colorOptionEnum;
                        if (colorOptionEnum != null) {
                            bitmapUtils.fileDataModel.filterApplied = colorOptionEnum.name();
                        }
                        CVDatabaseHandler.getInstance().updateImageEdit(bitmapUtils.fileDataModel);
                    }
                    BillingUtils.logEvent("Edit Document Saved");
                    return saveBitmapFile;
                } catch (Throwable th2) {
                    throw ErrorLogger.wrap(th2);
                } finally {
                    // The nested finally closes executor2 even if TraceSession.end() throws. Both
                    // run after success and failure alike.
                    try {
                        TraceSession.end();
                    } finally {
                        executor2.close();
                    }
                }
            }
            // Kind 2 (Firebase Messaging internals) moved to BackgroundTask2.2.java.
            default: {
                return null;
            }
        }
    }
}
