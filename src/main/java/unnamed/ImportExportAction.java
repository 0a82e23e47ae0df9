package unnamed;

import android.widget.Toast;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.model.SuccessInfoModel;

import java.io.File;
import java.util.ArrayList;

/**
 * "Save all as PDF" of the import/export settings (ImportExportClickListener kind 1, after the PDF
 * export warning): once a folder is picked, every document of every folder becomes one PDF (a PDF
 * document as its file, a scanned document built from its pages, named after it) and the PDFs are
 * copied into the picked folder, in the background with a progress dialog; an error is shown,
 * success as a toast. Only the export builds this action (exporting true).
 */
public final class ImportExportAction implements ResultListener {
    public final ImportExportSettings settings;
    public final boolean exporting;

    public ImportExportAction(ImportExportSettings settings, boolean exporting) {
        this.settings = settings;
        this.exporting = exporting;
    }

    @Override
    public void deliver(UriFilePair picked) {
        if (!exporting || picked == null || picked.uri == null) {
            return;
        }
        ProgressDialogHelper progress = new ProgressDialogHelper(settings);
        progress.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            ArrayList<Long> bucketIds = new ArrayList<>();
            bucketIds.add(0L);
            for (BucketItem2 bucket : CVDatabaseHandler.getBucketTree(0L, null)) {
                bucketIds.add(bucket.bucketId);
            }
            ArrayList<File> pdfs = new ArrayList<>();
            for (Long bucketId : bucketIds) {
                for (FolderListItem document : CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(bucketId, 0))) {
                    if (ExportHelper.isFileDocument(document)) {
                        File file = document.buildFile(settings, null);
                        if (ExportHelper.isPdf(document) && file != null && file.exists()) {
                            pdfs.add(file);
                        }
                        continue;
                    }
                    File pdf = pagesToPdf(document);
                    if (pdf != null) {
                        pdfs.add(pdf);
                    }
                }
            }
            return SaveTargetCallback.saveToFolder(settings, picked, pdfs, null);
        }).continueWith(result -> {
            progress.dismiss();
            if (result.isFaulted()) {
                DocScannerUtils2.showAlert(settings, null, ErrorLogger.getErrorMessage(result.getError()));
            } else {
                Toast.makeText(settings, ((SuccessInfoModel) result.getResult()).getHeaderTitle(), Toast.LENGTH_SHORT).show();
            }
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * The document's pages (scanned images) made into one PDF in the temp folder, named after the
     * document; null when it has no page file or the PDF was not written.
     */
    public static File pagesToPdf(FolderListItem document) {
        ArrayList<File> pages = new ArrayList<>();
        for (FileDataModel page : CVDatabaseHandler.getInstance().getImagesInFolder(document.documentId)) {
            File pageFile = page.getFile();
            if (pageFile != null && pageFile.exists()) {
                pages.add(pageFile);
            }
        }
        if (pages.isEmpty()) {
            return null;
        }
        String path;
        try {
            path = PdfExportUtils.createPdfFromSources(new PdfExportRequest(pages, ScannerDirectories.getDocTempDir(), document.baseName), false);
        } catch (Throwable th) {
            throw ErrorLogger.wrap(th);
        }
        return path != null && new File(path).exists() ? new File(path) : null;
    }
}
