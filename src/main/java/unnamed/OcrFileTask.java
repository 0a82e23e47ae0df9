/*
 * Runs one of two background jobs, chosen by constructor argument order. The (items, progress)
 * constructor builds one PDF per group of scanned files and returns the PDF files. The (progress,
 * items) constructor runs text recognition on each file and returns how many failed. Both find
 * images with ActivityUtils.findScannedImageFile under the scanned-images directory and report
 * through the shared ProgressDialogHelper.
 */
package unnamed;

import android.util.Log;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.OCREngine;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OcrFileTask implements Callable {
    /**
     * Kind 0 is PDF export, where items holds lists of FileDataModel. Kind 1 is recognition, where
     * items holds FileDataModel entries directly.
     */
    public final int kind;
    public final ProgressDialogHelper progress;
    public final ArrayList items;

    public OcrFileTask(ProgressDialogHelper progress, ArrayList items) {
        this.kind = 1;
        this.progress = progress;
        this.items = items;
    }

    public OcrFileTask(ArrayList items, ProgressDialogHelper progress) {
        this.kind = 0;
        this.items = items;
        this.progress = progress;
    }

    @Override
    public final Object call() throws DSException {
        switch (this.kind) {
            case 0:
                ArrayList<File> allFiles = new ArrayList<>();
                try {
                    String baseDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
                    File mainRoot = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
                    File thumbRoot = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
                    // one PDF per non-empty group of files
                    for (ArrayList part : (ArrayList<ArrayList>) this.items) {
                        ArrayList inputFiles = new ArrayList();
                        // Empty groups are skipped and add no PDF, so the returned list can be
                        // shorter than items.
                        if (!part.isEmpty()) {
                            // The PDF is named after the folder of the group's first file, so a
                            // group is assumed to share one folder.
                            String pdfName = CVDatabaseHandler.getInstance().getFolder(((FileDataModel) part.get(0)).folderId).baseName;
                            for (FileDataModel fileModel : (ArrayList<FileDataModel>) part) {
                                File file = ActivityUtils.findScannedImageFile(mainRoot, fileModel.folderId, fileModel.id);
                                // Image files that do not exist on disk are left out of the
                                // group's PDF.
                                if (file.exists()) {
                                    inputFiles.add(file);
                                }
                            }
                            PdfExportRequest request = new PdfExportRequest(inputFiles, ScannerDirectories.getDocTempDir(), pdfName);
                            // The progress maximum is reset for each group to that group's count
                            // of existing files.
                            this.progress.setMax(inputFiles.size());
                            request.progress = this.progress;
                            String pdfPath = PdfExportUtils.createPdfFromSources(request, false);
                            allFiles.add(new File(pdfPath));
                        }
                    }
                    return allFiles;
                } catch (Throwable t) {
                    // Any failure in any group ends the whole call through ErrorLogger.wrap, and
                    // PDFs already built for earlier groups are not returned.
                    throw ErrorLogger.wrap(t);
                }
            default:
                // The maximum is the item count, and each pass advances progress by one before its
                // attempt, so five files report five steps even when some fail.
                this.progress.setMax(this.items.size());
                String baseDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
                File mainRoot = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
                File thumbRoot = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
                // counts the files whose recognition failed
                int failures = 0;
                int index = 0;
                while (index < this.items.size()) {
                    this.progress.update(1, ModuleAppConfig.instance.getString(R.string.recognizing_text), true);
                    try {
                        FileDataModel fileModel = (FileDataModel) this.items.get(index);
                        NumberFormats ocrResult = SupplierTask.recognizeText(android.graphics.BitmapFactory.decodeFile(ActivityUtils.findScannedImageFile(mainRoot, ((FileDataModel) this.items.get(index)).folderId, ((FileDataModel) this.items.get(index)).id).getPath()));
                        CoroutineContextCheck.saveOcrResult(fileModel.id, fileModel.folderId, ocrResult, true);
                    } catch (Throwable t) {
                        // A failed file is logged and counted, and the loop goes on to the next
                        // one. Two bad files out of five return 2.
                        Log.e("OcrActivity", "Error:", t);
                        failures++;
                    }
                    index++;
                }
                return Integer.valueOf(failures);
        }
    }
}
