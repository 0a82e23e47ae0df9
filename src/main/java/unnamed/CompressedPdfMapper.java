/*
 * Maps a finished TaskResult holding a list of PendingFile to its next step, with the behaviour
 * fixed by mode. Mode 1 post-processes the files and returns the list: it may encrypt each PDF,
 * merge images into one long image and pack everything into a ZIP, and it throws the task's error
 * when there is no result. Modes 0, 2 and any other value dismiss the progress dialog and, while
 * the CompressedPDFActivity owner is alive, pass the files to sharing, to the cloud-upload
 * activity or to shareToDrive, or show the error in an alert; they return null.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class CompressedPdfMapper implements ValueMapper {
    /**
     * Selects the branch in map: 0, 1, 2, or any other value.
     */
    public final int mode;
    /**
     * Its store must be a PdfDocumentHolder and its owner a CompressedPDFActivity, because map
     * casts both without checks wherever it uses them.
     */
    public final BannerFetchCallback state;
    public final ProgressDialogHelper progress;
    public final ShareBottomSheet config;

    public CompressedPdfMapper(BannerFetchCallback state, ProgressDialogHelper progress, ShareBottomSheet config, int mode) {
        this.mode = mode;
        this.state = state;
        this.progress = progress;
        this.config = config;
    }

    /**
     * Sets the same fields as the constructor above with the sheet and dialog parameters swapped;
     * both orders produce identical instances.
     */
    public CompressedPdfMapper(BannerFetchCallback state, ShareBottomSheet config, ProgressDialogHelper progress, int mode) {
        this.mode = mode;
        this.state = state;
        this.config = config;
        this.progress = progress;
    }

    @Override
    public Object map(TaskResult task_result) {
        try {
            // The fields are copied to locals; the only write back to shared state is in case 2,
            // which clears showsPreview on the sheet.
            int mode = this.mode;
            ShareBottomSheet shareBottomSheet = config;
            ProgressDialogHelper progressDialogHelper = progress;
            BannerFetchCallback bannerFetchCallback = state;
            switch (mode) {
                case 0: {
                    PdfDocumentHolder pdfDocumentHolder = (PdfDocumentHolder) bannerFetchCallback.store;
                    // Dismissed before the activity check, so the dialog closes even when the
                    // owner is gone.
                    progressDialogHelper.dismiss();
                    CompressedPDFActivity compressedPDFActivity = (CompressedPDFActivity) bannerFetchCallback.owner;
                    if (!ActivityUtils.isActivityDestroyed(compressedPDFActivity)) {
                        // A non-empty result is shared; otherwise an error, if present, is shown
                        // in an alert, and a missing result with no error does nothing.
                        if (BannerFetchCallback.hasNonEmptyResult(task_result)) {
                            SuccessInfoModel success_info_model = new SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.shared_successfully));
                            String save_name = compressedPDFActivity.actionHandler.getSaveName(shareBottomSheet);
                            // Adds .pdf only for a PDF share when the model asks for it and the
                            // name lacks it in any letter case: "Report" becomes "Report.pdf",
                            // while "Report.PDF" and a null name pass through unchanged.
                            success_info_model.setFileName(save_name != null && shareBottomSheet.fileType == FileTypeEnum.PDF && compressedPDFActivity.actionHandler.model.shouldAppendPdfExtension() && !save_name.toLowerCase().endsWith(".pdf") ? save_name.concat(".pdf") : save_name);
                            success_info_model.setThumbFile(pdfDocumentHolder.getFirstFilePath());
                            // The original-document link is set only when the holder has a single
                            // file and a thumbnail path was found, taking the folderId of page 0
                            // of the current item.
                            if (pdfDocumentHolder.hasSingleFile() && success_info_model.getThumbFile() != null) {
                                success_info_model.setOriginalDocument(((FileDataModel) pdfDocumentHolder.getCurrentItem().pages.get(0)).folderId, true);
                            }
                            // ZIP takes precedence over the file type in both this message and the
                            // share call below, so a zipped image set is labelled ZIP.
                            if (shareBottomSheet.createZipFile) {
                                success_info_model.setExtraMsg("File type : ZIP");
                            } else {
                                if (shareBottomSheet.fileType == FileTypeEnum.IMAGE) {
                                    success_info_model.setExtraMsg("File type : IMAGE");
                                } else {
                                    success_info_model.setExtraMsg("File type : PDF");
                                }
                            }
                            // Share as zip file, images or PDF
                            ArrayList<PendingFile> pending_files = (ArrayList<PendingFile>) task_result.getResult();
                            if (shareBottomSheet.createZipFile) {
                                ShareHelper.shareZip(PendingFile.extractFiles(pending_files), compressedPDFActivity, pdfDocumentHolder.getDisplayTitle(), success_info_model);
                            } else if (shareBottomSheet.fileType == FileTypeEnum.IMAGE) {
                                ShareHelper.shareImages(compressedPDFActivity, PendingFile.extractFiles(pending_files), pdfDocumentHolder.getDisplayTitle(), success_info_model, true);
                            } else {
                                ShareHelper.sharePdf(PendingFile.extractFiles(pending_files), compressedPDFActivity, success_info_model);
                            }
                        } else if (task_result.getError() != null) {
                            DocScannerUtils2.showAlert(compressedPDFActivity, null, ErrorLogger.getErrorMessage(task_result.getError()));
                        }
                    }
                    return null;
                }
                case 1: {
                    PdfDocumentHolder pdfDocumentHolder = (PdfDocumentHolder) bannerFetchCallback.store;
                    // Waits 700 ms before inspecting the result; an InterruptedException from the
                    // wait is rethrown by the catch at the end.
                    Thread.sleep(700L);
                    if (BannerFetchCallback.hasNonEmptyResult(task_result)) {
                        ArrayList pending_files = (ArrayList<PendingFile>) task_result.getResult();
                        // If the activity is gone, the list is returned as it is, skipping the
                        // encryption, long-image and ZIP steps.
                        if (ActivityUtils.isActivityDestroyed((CompressedPDFActivity) bannerFetchCallback.owner)) {
                            return pending_files;
                        }
                        // Encryption runs only for PDFs with a non-empty label, which is passed to
                        // encryptPdf; the encrypt directory is ensured first.
                        if (shareBottomSheet.fileType == FileTypeEnum.PDF && !TextUtils.isEmpty(shareBottomSheet.label)) {
                            com.cv.bellafen.cloudsystem.sync.LocalBackupManager.ensureDirectory(ScannerDirectories.getEncryptDir());
                            Iterator it = pending_files.iterator();
                            while (it.hasNext()) {
                                PendingFile pending_file = (PendingFile) it.next();
                                // Progress is set per file to that file's attempts value with the
                                // false flag, unlike the summed updates further down.
                                progressDialogHelper.update(pending_file.attempts, ModuleAppConfig.instance.getString(R.string.encrypting), false);
                                String passwordSecuredPdf = PdfShareTask.encryptPdf(pending_file.file.getPath(), shareBottomSheet.label);
                                // Each entry is changed in place to point at the encrypted output,
                                // so the later steps zip or return the encrypted files.
                                pending_file.file = new File(passwordSecuredPdf);
                                ActivityUtils.describePath(passwordSecuredPdf);
                            }
                        }
                        // All files are replaced by the single built image (the pages stacked into one). Progress is the sum of
                        // attempts, for example 2 + 3 = 5.
                        if (shareBottomSheet.fileType == FileTypeEnum.IMAGE && shareBottomSheet.createLongImage) {
                            Iterator it = pending_files.iterator();
                            int number_of_attemps = 0;
                            while (it.hasNext()) {
                                number_of_attemps += ((PendingFile) it.next()).attempts;
                            }
                            progressDialogHelper.update(number_of_attemps, ModuleAppConfig.instance.getString(R.string.creating_long_image), true);
                            // The output name is the user's input name, or the document title when
                            // that is empty; the same rule names the ZIP below.
                            File b_result = PdfShareTask.combinePages(PendingFile.extractFiles(pending_files), TextUtils.isEmpty(shareBottomSheet.userInputName) ? pdfDocumentHolder.getDisplayTitle() : shareBottomSheet.userInputName);
                            pending_files.clear();
                            pending_files.add(new PendingFile(b_result));
                        }
                        // The ZIP step also runs when showsPreview is set, and it packs whatever
                        // the steps above left in the list, such as the long image or the
                        // encrypted PDFs.
                        if (shareBottomSheet.createZipFile || shareBottomSheet.showsPreview) {
                            Iterator it = pending_files.iterator();
                            int number_of_attemps = 0;
                            while (it.hasNext()) {
                                number_of_attemps += ((PendingFile) it.next()).attempts;
                            }
                            progressDialogHelper.update(number_of_attemps, ModuleAppConfig.instance.getString(R.string.creating_zip_file), true);
                            String file_name = TextUtils.isEmpty(shareBottomSheet.userInputName) ? pdfDocumentHolder.getDisplayTitle() : shareBottomSheet.userInputName;
                            String cache_path = ScannerDirectories.getCachePath(ModuleAppConfig.instance);
                            // For a title "Scan" the archive is "Scan.zip" in the cache directory,
                            // after sanitizeFileName with its true flag.
                            File file = new File(cache_path, DocScannerUtils2.sanitizeFileName(file_name + ".zip", true));
                            FileCollector.zipFiles(PendingFile.extractFiles(pending_files), file);
                            ActivityUtils.describeFile(file);
                            // After zipping, the list holds exactly one PendingFile, for the
                            // archive.
                            pending_files.clear();
                            pending_files.add(new PendingFile(file));
                            return pending_files;
                        }
                        return pending_files;
                    } else if (task_result.getError() != null) {
                        // A missing or empty result becomes an exception: the task's own error if
                        // set, otherwise a DSException with the unknown-error message.
                        throw task_result.getError();
                    } else {
                        throw new DSException(ModuleAppConfig.instance.getString(R.string.unknown_error), null, true);
                    }
                }
                case 2: {
                    bannerFetchCallback.getClass();
                    // Clears the preview flag on the shared sheet first; this also changes the ZIP
                    // check in mode 1 for any later use of the same sheet.
                    shareBottomSheet.showsPreview = false;
                    progressDialogHelper.dismiss();
                    CompressedPDFActivity compressedPDFActivity = (CompressedPDFActivity) bannerFetchCallback.owner;
                    if (!ActivityUtils.isActivityDestroyed(compressedPDFActivity)) {
                        if (BannerFetchCallback.hasNonEmptyResult(task_result)) {
                            ArrayList pending_files = (ArrayList<PendingFile>) task_result.getResult();
                            // The target activity class comes from
                            // ModuleAppConfig.manualSaveToCloudActivityClass and receives the
                            // absolute paths under CLOUD_UPLOAD_FILE_PATH_LIST; a null list sends
                            // an empty one.
                            Class wb_activity = ModuleAppConfig.manualSaveToCloudActivityClass;
                            Intent intent = new Intent(compressedPDFActivity, wb_activity);
                            ArrayList filePaths = new ArrayList();
                            if (pending_files != null) {
                                Iterator it = pending_files.iterator();
                                while (it.hasNext()) {
                                    PendingFile pending_file = (PendingFile) it.next();
                                    filePaths.add(pending_file.file.getAbsolutePath());
                                }
                            }
                            intent.putExtra("CLOUD_UPLOAD_FILE_PATH_LIST", filePaths);
                            compressedPDFActivity.startActivity(intent);
                        } else if (task_result.getError() != null) {
                            DocScannerUtils2.showAlert(compressedPDFActivity, null, ErrorLogger.getErrorMessage(task_result.getError()));
                        }
                    }
                    return null;
                }
                default: {
                    bannerFetchCallback.getClass();
                    progressDialogHelper.dismiss();
                    CompressedPDFActivity compressedPDFActivity = (CompressedPDFActivity) bannerFetchCallback.owner;
                    if (!ActivityUtils.isActivityDestroyed(compressedPDFActivity)) {
                        if (BannerFetchCallback.hasNonEmptyResult(task_result)) {
                            ArrayList pending_files = (ArrayList<PendingFile>) task_result.getResult();
                            // MIME type: application/zip if createZipFile is set, else image/jpeg
                            // for images, else application/pdf, with ZIP winning over the file
                            // type.
                            String mime_type = "application/pdf";
                            if (shareBottomSheet.createZipFile) {
                                mime_type = "application/zip";
                            } else {
                                if (shareBottomSheet.fileType == FileTypeEnum.IMAGE) {
                                    mime_type = "image/jpeg";
                                }
                            }
                            // The holder's first file path is passed along with the files.
                            ShareHelper.shareToDrive(compressedPDFActivity, PendingFile.extractFiles(pending_files), mime_type, ((PdfDocumentHolder) bannerFetchCallback.store).getFirstFilePath());
                        } else if (task_result.getError() != null) {
                            DocScannerUtils2.showAlert(compressedPDFActivity, null, ErrorLogger.getErrorMessage(task_result.getError()));
                        }
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves map as it is, so callers see the task's
            // original error rather than a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throw passes the original object through;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
