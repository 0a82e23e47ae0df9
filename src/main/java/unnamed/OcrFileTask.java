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

/**
 * Kind 0 builds one PDF per group of files; kind 1 runs OCR on each file and returns the failure
 * count.
 */
public final class OcrFileTask implements Callable {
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
                        if (!part.isEmpty()) {
                            // The PDF is named after the folder of the group's first file, so a
                            // group is assumed to share one folder.
                            String lang = CVDatabaseHandler.getInstance().getFolder(((FileDataModel) part.get(0)).folderId).baseName;
                            for (FileDataModel fileModel : (ArrayList<FileDataModel>) part) {
                                File file = ActivityUtils.findScannedImageFile(mainRoot, fileModel.folderId, fileModel.id);
                                // Missing files are skipped, so the progress maximum counts only
                                // the files that exist.
                                if (file.exists()) {
                                    inputFiles.add(file);
                                }
                            }
                            PdfExportRequest lk = new PdfExportRequest(inputFiles, ScannerDirectories.getDocTempDir(), lang);
                            this.progress.setMax(inputFiles.size());
                            lk.progress = this.progress;
                            String newPDF = PdfExportUtils.createPdfFromSources(lk, false);
                            allFiles.add(new File(newPDF));
                        }
                    }
                    return allFiles;
                } catch (Throwable t) {
                    throw ErrorLogger.wrap(t);
                }
            default:
                this.progress.setMax(this.items.size());
                String baseDir2 = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
                File mainRoot2 = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
                File thumbRoot2 = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
                // counts the files whose recognition failed
                int result = 0;
                int i2 = 0;
                while (i2 < this.items.size()) {
                    this.progress.update(1, ModuleAppConfig.instance.getString(R.string.recognizing_text), true);
                    // A failure on one file is logged and counted, and the loop continues with the
                    // next file.
                    try {
                        FileDataModel fileModel2 = (FileDataModel) this.items.get(i2);
                        NumberFormats ocrResult = SupplierTask.recognizeText(android.graphics.BitmapFactory.decodeFile(ActivityUtils.findScannedImageFile(mainRoot2, ((FileDataModel) this.items.get(i2)).folderId, ((FileDataModel) this.items.get(i2)).id).getPath()));
                        CoroutineContextCheck.saveOcrResult(fileModel2.id, fileModel2.folderId, ocrResult, true);
                    } catch (Throwable t2) {
                        Log.e("OcrActivity", "Error:", t2);
                        result++;
                    }
                    i2++;
                }
                return Integer.valueOf(result);
        }
    }
}
