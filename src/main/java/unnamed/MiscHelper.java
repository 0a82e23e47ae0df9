/*
 * Static helpers that move documents in and out of the app. Selected items become a PdfToolList of
 * document ids that is sent to AdvancePDFActivity as an Intent extra. Shared Uris are split into
 * images and PDFs, and each group is imported on TaskResult.BACKGROUND_EXECUTOR with a
 * UI_THREAD_EXECUTOR callback that dismisses a progress dialog and reports errors in a toast. A
 * PDF import runs only after any image import has finished. registerFile writes an imported file
 * as a file-category row through CVDatabaseHandler. Instances hold only an int type, which
 * toString reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.compose.ui.unit.LayoutDirection;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.PDFOperation;
import com.google.api.client.util.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.RequestBody;

public class MiscHelper {

    public static final MiscHelper TYPE_0;
    public static final BiasAlignment TOP_LEFT;
    public static final BiasAlignment TOP_CENTER;
    public static final BiasAlignment TOP_RIGHT;
    public static final BiasAlignment CENTER_LEFT;
    public static final BiasAlignment CENTER;
    public static final BiasAlignment CENTER_RIGHT;
    public static final BiasAlignment BOTTOM_LEFT;
    public static final BiasAlignment BOTTOM_CENTER;
    public static final BiasAlignment BOTTOM_RIGHT;
    public static final androidx.compose.ui.BiasAlignment.Horizontal HORIZONTAL_START;
    public static final androidx.compose.ui.BiasAlignment.Horizontal HORIZONTAL_CENTER;
    public static final androidx.compose.ui.BiasAlignment.Vertical VERTICAL_TOP;
    public static final androidx.compose.ui.BiasAlignment.Vertical VERTICAL_CENTER;
    public static final MiscHelper TYPE_2;
    public static final MiscHelper TYPE_3;
    public static final MiscHelper TYPE_4;
    public static final MiscHelper TYPE_5;
    public static final MiscHelper TYPE_6;
    public static final MiscHelper TYPE_7;
    public static final MiscHelper TYPE_8;
    public static final MiscHelper TYPE_9;
    public static final MiscHelper TYPE_10;
    public static volatile MiscHelper instance;

    static {
        TYPE_0 = new MiscHelper((byte) 0, 0);
        // For each BiasAlignment constant, the first argument follows the LEFT/CENTER/RIGHT part
        // of the name and the second follows the TOP/CENTER/BOTTOM part, each being -1, 0 or 1, so
        // TOP_RIGHT is (1, -1) and CENTER is (0, 0).
        TOP_LEFT = new BiasAlignment(-1.0F, -1.0F);
        TOP_CENTER = new BiasAlignment(0.0F, -1.0F);
        TOP_RIGHT = new BiasAlignment(1.0F, -1.0F);
        CENTER_LEFT = new BiasAlignment(-1.0F, 0.0F);
        CENTER = new BiasAlignment(0.0F, 0.0F);
        CENTER_RIGHT = new BiasAlignment(1.0F, 0.0F);
        BOTTOM_LEFT = new BiasAlignment(-1.0F, 1.0F);
        BOTTOM_CENTER = new BiasAlignment(0.0F, 1.0F);
        BOTTOM_RIGHT = new BiasAlignment(1.0F, 1.0F);
        HORIZONTAL_START = new androidx.compose.ui.BiasAlignment.Horizontal(-1.0F);
        HORIZONTAL_CENTER = new androidx.compose.ui.BiasAlignment.Horizontal(0.0F);
        VERTICAL_TOP = new androidx.compose.ui.BiasAlignment.Vertical(-1.0F);
        VERTICAL_CENTER = new androidx.compose.ui.BiasAlignment.Vertical(0.0F);
        // Each TYPE_n constant is built with marker 0 and type n, so TYPE_7.type is 7.
        TYPE_2 = new MiscHelper((byte) 0, 2);
        TYPE_3 = new MiscHelper((byte) 0, 3);
        TYPE_4 = new MiscHelper((byte) 0, 4);
        TYPE_5 = new MiscHelper((byte) 0, 5);
        TYPE_6 = new MiscHelper((byte) 0, 6);
        TYPE_7 = new MiscHelper((byte) 0, 7);
        TYPE_8 = new MiscHelper((byte) 0, 8);
        TYPE_9 = new MiscHelper((byte) 0, 9);
        TYPE_10 = new MiscHelper((byte) 0, 10);
    }
    /**
     * The only state an instance keeps, and the value toString switches on.
     */
    public final int type;

    /**
     * The marker argument is not stored, so two instances with the same type behave the same.
     */
    public MiscHelper(byte marker, int type) {
        this.type = type;
    }

    /**
     * Unlike launchPdfToolList, this also attaches extras as the tool's file list and does not
     * check for an empty selection, so an empty selection still opens the screen with no ids.
     */
    public static void startPdfTools(Activity activity, ArrayList selectedItems,  ArrayList extras, PDFOperation operation) {
        final PdfToolList toolData = new PdfToolList();
        toolData.fileList = extras;
        // selectedItems is a raw list, so any entry that is not a FolderListItem is dropped here
        // and contributes no id.
        final ArrayList<FolderListItem> documentItems = new ArrayList<>(kotlin.collections.CollectionsKt.filterIsInstance(selectedItems, FolderListItem.class));
        // The id list of a fresh PdfToolList may be null, so it is created here before the
        // selected items are appended.
        if (toolData.documentIds == null) {
            toolData.documentIds = new ArrayList<>();
        }
        toolData.documentIds.addAll(ActivityUtils.collectDocIds(documentItems));
        // When operation is null, PdfToolList keeps whatever operation it starts with.
        if (operation != null) {
            toolData.operation = operation;
        }
        Intent intent = new Intent(activity, AdvancePDFActivity.class);
        intent.putExtra("PDF_TOOL_LIST_DATA", toolData);
        activity.startActivity(intent);
    }

    /**
     * A null or empty list returns at once, with no dialog or toast.
     */
    public static void importSharedUris(final List<Uri> uriList, final Activity activity, long folderId) {
        if (uriList == null || uriList.isEmpty()) {
            return;
        }

        // A non-positive folderId means no target folder was given, so the default bucket is used;
        // if that bucket is missing, folderId stays non-positive and the images get a null bucket
        // model.
        if (folderId <= 0) {
            BucketItem2 folder = CVDatabaseHandler.getInstance().getDefaultBucket();
            // A locked default bucket has its id added to FolderListItem.activeIds before anything
            // is imported into it.
            if (folder != null && folder.isLocked()) {
                FolderListItem.activeIds.add(folder.bucketId);
            }
            folderId = folder != null ? folder.bucketId : folderId;
        }
        // Sets drop duplicate Uris, so a file shared twice is imported once, but the order from
        // uriList is lost.
        final HashSet<Uri> imgUri = new HashSet<>();
        final HashSet<Uri> pdfUris = new HashSet<>();

        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);

            String mime_type = activity.getContentResolver().getType(uri);
            // Only an exact "application/pdf" type counts as a PDF; every other type, including a
            // null one from the resolver, goes to the image group.
            if(TextUtils.equals(mime_type, "application/pdf")){
                pdfUris.add(uri);
            }else{
                imgUri.add(uri);
            }
        }

        if (!imgUri.isEmpty()) {
            final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
            progressDialogHelper.show();
            final AtomicInteger imgNamePrefix = new AtomicInteger();
            // The image import runs on the background executor, and its callback runs on the UI
            // executor with the PDF Uris, so PDFs are imported after the images.
            // The images become the pages of a new document in the
            // folder (CommonUtilsKt.importImages), which then opens in the batch editor; the PDFs follow.
            final com.cv.bellafen.common.model.BatchEditorData data = new com.cv.bellafen.common.model.BatchEditorData();
            data.mUris = new ArrayList<>(imgUri);
            data.setBucketDataModel(folderId > 0 ? CVDatabaseHandler.getInstance().getBucket(folderId) : null);
            // folderId is reassigned above, so the lambda needs this final copy.
            final long targetFolderId = folderId;
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> CommonUtilsKt.importImages(activity, data, progressDialogHelper)).continueWith(result -> {
                progressDialogHelper.dismiss();
                // A failed image import shows its error but does not stop the PDF import that
                // follows.
                if (result.isFaulted()) {
                    Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                } else {
                    CaptureSessionStore.openBatchEditor(activity, data);
                }
                if (!pdfUris.isEmpty()) {
                    importPdfUris(activity, pdfUris, targetFolderId);
                }
                return null;
            }, TaskResult.UI_THREAD_EXECUTOR);
        } else {
            // With no images, the PDFs are imported directly; the no-files toast appears only when
            // both groups are empty, which cannot happen once the list is non-empty.
            if (!pdfUris.isEmpty()) {
                importPdfUris(activity, pdfUris, folderId);
                return;
            }
            Toast.makeText(activity, R.string.no_files_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the first file supplies the success name and thumbnail, so an empty list throws
     * IndexOutOfBoundsException before any sharing starts.
     */
    public static void showShareSuccess(Activity context, ArrayList<File> sharableFiles, String[] packageNames) {
        final SuccessInfoModel succeesInfo = new SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.shared_successfully));
        succeesInfo.setFileName(sharableFiles.get(0).getName());
        succeesInfo.setThumbFile(sharableFiles.get(0).getAbsolutePath());
        ShareHelper.sendEmail(context, sharableFiles, packageNames, succeesInfo);
    }



    /**
     * Returns selectedFile after copying, or null when the resolver gives no stream; a copy of
     * zero bytes deletes the file and throws DSException.
     */
    public static File copyUriToFile(Uri uri, File selectedFile) {
        try {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                inputStream = ModuleAppConfig.instance.getContentResolver().openInputStream(uri);
                // The output file is opened, and so created or truncated, before the null-stream
                // check, so a null return still leaves the target file on disk.
                fileOutputStream = new FileOutputStream(selectedFile);
                if (inputStream != null) {
                    IOUtils.copy(inputStream, fileOutputStream);
                    fileOutputStream.flush();
                    // The file length is checked only after flush, so that bytes still held in the
                    // stream are counted.
                    if (selectedFile.length() == 0) {
                        DocScannerUtils2.closeQuietly(fileOutputStream);
                        ActivityUtils.deleteFile(selectedFile.getPath());
                        throw new DSException(ModuleAppConfig.instance.getString(R.string.empty_file_import_error), false);
                    }
                } else {
                    return null;
                }
                return selectedFile;
            } finally {
                DocScannerUtils2.closeQuietly(inputStream);
                DocScannerUtils2.closeQuietly(fileOutputStream);
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException from opening or copying, reaches the
            // caller unchanged, even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }


    @Override
    public String toString() {
        // Only types 8 and 14 have fixed strings; every other type falls back to Object.toString.
        switch (type) {
            case 8:
                return "coil.request.NullRequestData";
            case 14:
                return "Arrangement#SpaceBetween";
            default:
                return super.toString();
        }
    }

    /** Imports the PDFs as file documents of the folder (ImportUriTask) and refreshes the lists. */
    public static void importPdfUris(Activity activity, HashSet<Uri> pdfUris, long folderId) {
        // The dialog is shown on the calling thread, so this must be called from the UI thread, as
        // importSharedUris does from its UI callback.
        final ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new ImportUriTask(pdfUris, activity, folderId, new AtomicInteger())).continueWith(result -> {
            progress.dismiss();
            if (result.isFaulted()) {
                Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
            }
            // The main list is refreshed even after a failure, so any PDFs imported before the
            // error still appear.
            MainScreenController.refreshMainList();
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns pdfFile.id once the row is inserted; it returns -1 when the id is not positive and 0
     * when the file is missing or its extension is not one of the nine listed.
     */
    public static long registerFile(long parentId, FileInfo pdfFile) {
        long docId = -1;

        File targetFile = pdfFile.file;
        String targetFileName = pdfFile.name;
        long ID = pdfFile.id;

        // A non-positive id is rejected before the file is touched, so nothing is written to the
        // database.
        if (ID <= 0) {
            return docId;
        }

        File internalOutFile = targetFile;
        if (internalOutFile.exists()) {
            String f_name = internalOutFile.getName();

            //Save to database
            FolderListItem documentItem = new FolderListItem();
            documentItem.documentId = ID;
            documentItem.category = DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY;

            // The check uses the name of the file on disk, lower-cased, not pdfFile.name, so
            // "A.PDF" on disk counts as PDF.
            if (f_name.toLowerCase().endsWith(".pdf")) {
                documentItem.subType = DocumentSubTypeEnum.PDF;
            } else if (f_name.toLowerCase().endsWith(".docx")) {
                documentItem.subType = DocumentSubTypeEnum.DOCX;
            } else if (f_name.toLowerCase().endsWith(".pptx")) {
                documentItem.subType = DocumentSubTypeEnum.PPTX;
            } else if (f_name.toLowerCase().endsWith(".xlsx")) {
                documentItem.subType = DocumentSubTypeEnum.XLSX;
            } else if (f_name.toLowerCase().endsWith(".doc")) {
                documentItem.subType = DocumentSubTypeEnum.DOC;
            } else if (f_name.toLowerCase().endsWith(".ppt")) {
                documentItem.subType = DocumentSubTypeEnum.PPT;
            } else if (f_name.toLowerCase().endsWith(".xls")) {
                documentItem.subType = DocumentSubTypeEnum.XLS;
            } else if (f_name.toLowerCase().endsWith(".txt")) {
                documentItem.subType = DocumentSubTypeEnum.TXT;
            } else if (f_name.toLowerCase().endsWith(".odt")) {
                documentItem.subType = DocumentSubTypeEnum.ODT;
            } else {
                // An unsupported extension returns 0 with nothing inserted, the same value as a
                // missing file.
                return 0;
            }

            // The name is kept without the file's extension, which the list adds (getDisplayName).
            String ext = f_name.substring(f_name.lastIndexOf('.'));
            // Example: a file "scan.pdf" with the name "Report.PDF" gives ext ".pdf", and 4
            // characters are cut to leave "Report"; a name without that extension is kept whole.
            if (targetFileName != null && targetFileName.toLowerCase().endsWith(ext.toLowerCase())) {
                targetFileName = targetFileName.substring(0, targetFileName.length() - ext.length());
            }
            // The sanitized name is made unique within parentId before it is stored.
            documentItem.baseName = DocumentNameTask.uniqueFolderName(parentId, DocScannerUtils2.sanitizeFileName(targetFileName, false));
            documentItem.parentId = parentId;
            documentItem.folderPath = DocScannerUtils2.currentTimestamp();

            // folderPath and remoteId come from separate timestamp calls, so they may differ.
            documentItem.remoteId = DocScannerUtils2.currentTimestamp();

            documentItem.pageTotal = DocMenuActions.getPdfPageCount(internalOutFile);
            documentItem.widthHint = 1;
            // 524288000 is 500 × 1024 × 1024 bytes.
            if(internalOutFile.length() > 524288000L){
                //file size is > 500 mb
                documentItem.heightHint = -1;
            }
            // The row is inserted before the storage check and the folder-added notice, and a sync
            // is scheduled only when a default account exists and auto sync is on.
            CVDatabaseHandler.getInstance().insertFolder(documentItem);
            UsageValidator.validateStorage(documentItem);
            CaptureSessionStore.notifyFolderAdded();
            if(DocumentSyncHelper.hasDefaultAccount() && DocumentSyncHelper.isAutoSyncEnabled()){
                SyncScheduler.scheduleLocalChangeSync();
            }
            docId = ID;
        } else {
            docId = 0;
        }
        return docId;
    }

    /**
     * Wraps one item in a list so that it takes the same path as a multi-item launch.
     */
    public static void launchPdfTool(Activity activity,  FolderListItem selectedItem, PDFOperation operation) {
        final  ArrayList<FolderListItem> selectedItems = new ArrayList<>();
        selectedItems.add(selectedItem);
        launchPdfToolList(activity, selectedItems, operation);
    }

    public static void launchPdfToolList(Activity activity, ArrayList<FolderListItem> selectedItems, PDFOperation operation) {
        // An empty selection does nothing: no activity is started.
        if(!selectedItems.isEmpty()){
            final PdfToolList toolData = new PdfToolList();
            final ArrayList<FolderListItem> documentItems = new ArrayList<>(kotlin.collections.CollectionsKt.filterIsInstance(selectedItems, FolderListItem.class));
            if (toolData.documentIds == null) {
                toolData.documentIds = new ArrayList<>();
            }
            toolData.documentIds.addAll(ActivityUtils.collectDocIds(documentItems));
            if (operation != null) {
                toolData.operation = operation;
            }
            Intent intent = new Intent(activity, AdvancePDFActivity.class);
            intent.putExtra("PDF_TOOL_LIST_DATA", toolData);
            activity.startActivity(intent);
        }
    }
}
