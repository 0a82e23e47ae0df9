package unnamed;

import android.widget.Toast;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The advance PDF screen's open/merge controller (kind 13, built in AdvancePDFActivity.onCreate):
 * opens picked documents and buckets into the screen's DocumentSet, hands a tool's processing
 * step the open documents or a file pick, and merges the open documents.
 */
public final class SelectionManager {
    public final int kind;
    /** Second constructor argument; the advance PDF screen passes false. */
    public boolean flag;
    /** The AdvancePDFActivity. */
    public Object host;
    /** The screen's DocumentSet (the open PdfDocument3 list). */
    public Object documents;
    /** The tool menu entry that started the current action (the picker's file type follows it). */
    public BSMenu selectedMenu;

    public SelectionManager(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Opens a picked document and/or every document of a picked bucket (with includeChildren also
     * those of its sub-buckets). A PDF file document opens as its file; a scanned document opens as
     * a PDF built from its pages. With append the open documents stay, else they are replaced.
     */
    public void openSelected(FolderListItem folder, final boolean includeChildren, BucketItem2 bucket, final boolean append) {
        final AdvancePDFActivity activity = (AdvancePDFActivity) host;
        final ArrayList<FolderListItem> picked = new ArrayList<>();
        if (folder != null) {
            picked.add(folder);
        }
        if (bucket != null) {
            ArrayList<Long> bucketIds = new ArrayList<>();
            bucketIds.add(bucket.bucketId);
            if (includeChildren) {
                for (BucketItem2 child : CVDatabaseHandler.getBucketTree(bucket.bucketId, null)) {
                    bucketIds.add(child.bucketId);
                }
            }
            for (Long bucketId : bucketIds) {
                DocumentQuery query = new DocumentQuery(bucketId, 0);
                query.includeEmpty = true;
                picked.addAll(CVDatabaseHandler.getInstance().getFolders(query));
            }
        }
        if (picked.isEmpty()) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.doc_not_found, activity, Toast.LENGTH_SHORT);
            return;
        }
        activity.pdfViewComponents.showLoading();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            ArrayList<File> files = new ArrayList<>();
            for (FolderListItem item : picked) {
                if (ExportHelper.isFileDocument(item)) {
                    File file = item.buildFile(activity, null);
                    if (file != null && file.exists()) {
                        files.add(file);
                    }
                    continue;
                }
                File pdf = ImportExportAction.pagesToPdf(item);
                if (pdf != null) {
                    files.add(pdf);
                }
            }
            return files;
        }).continueWith(result -> {
            AdvancePdfUiHelper helper = activity.pdfViewComponents;
            helper.isLoading = false;
            helper.hideLoadingBar();
            if (ActivityUtils.isActivityDestroyed(activity)) {
                return null;
            }
            if (result.isFaulted()) {
                Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
                return null;
            }
            ArrayList files = (ArrayList) result.getResult();
            if (files == null || files.isEmpty()) {
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.doc_not_found, activity, Toast.LENGTH_SHORT);
                return null;
            }
            ((DocumentSet) documents).addDocuments(!append, false, files);
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * A tool's file step: with documents open (and no forced pick) the callback runs on them with
     * an empty pick list; otherwise the file picker opens for the selected menu and its result goes
     * to the callback. alwaysPick opens the picker even with documents open.
     */
    public void requestFiles(AdvancePdfActionListener callback, boolean allowMultiple, boolean alwaysPick) {
        DocumentSet docs = (DocumentSet) documents;
        if (!alwaysPick && !((ArrayList) docs.sink).isEmpty()) {
            callback.onItemsAction(new ArrayList(), false);
            return;
        }
        ((AdvancePDFActivity) host).launchFilePicker(callback, allowMultiple, selectedMenu);
    }

    /**
     * Merge of open PDFs: with two or more open documents they are merged (PdfActionHandler code
     * 24); with fewer the picker adds files to merge with the open one (code 15).
     */
    public void openMergePdf() {
        DocumentSet docs = (DocumentSet) documents;
        if (((ArrayList) docs.sink).size() >= 2) {
            new PdfActionHandler(this, 24).success();
            return;
        }
        ((AdvancePDFActivity) host).launchFilePicker(new PdfActionHandler(this, 15), true, selectedMenu);
    }

    /**
     * Shares the open documents as one PDF: a single document is shared as it is, several are
     * first merged, in list order, into one file named after the screen's title.
     */
    public void mergeAndShare() {
        final AdvancePDFActivity activity = (AdvancePDFActivity) host;
        DocumentSet docs = (DocumentSet) documents;
        final ArrayList<File> files = new ArrayList<>();
        for (PdfDocument3 document : (ArrayList<PdfDocument3>) docs.sink) {
            if (document.hasContent()) {
                files.add(document.getCurrentFile());
            }
        }
        if (files.isEmpty()) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.open_pdf_msg, activity, Toast.LENGTH_SHORT);
            return;
        }
        if (files.size() == 1) {
            ShareHelper.sharePdf(files, activity, null);
            return;
        }
        final String name = docs.getDisplayTitle() + ".pdf";
        activity.pdfViewComponents.showLoading();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            String dir = PdfExportUtils.getPdfTempPath();
            File merged = new File(dir, DocScannerUtils2.uniqueFileName(dir, name));
            DocScannerUtils.writeMergedArchive(files, new FileOutputStream(merged));
            return merged;
        }).continueWith(result -> {
            AdvancePdfUiHelper helper = activity.pdfViewComponents;
            helper.isLoading = false;
            helper.hideLoadingBar();
            if (ActivityUtils.isActivityDestroyed(activity)) {
                return null;
            }
            if (result.isFaulted()) {
                Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
                return null;
            }
            ArrayList<File> shared = new ArrayList<>();
            shared.add((File) result.getResult());
            ShareHelper.sharePdf(shared, activity, null);
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }
}
