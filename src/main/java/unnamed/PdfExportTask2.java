/*
 * Splits a source PDF in two, as a Callable meant to run off the UI thread. Pages 1 to pageCount
 * go to "<name>_1.pdf" in the scanner output directory, and the remaining pages go to
 * "<name>_2.pdf" in the export directory. After both parts are written, the source is handed to
 * SplitPdfHelper.processSource with the options and encryption flag. The two files may then be
 * filed under the options' parent folder. The result wraps both files and the keepSource flag.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PdfExportTask2 implements Callable {
    public final File sourceFile;
    public final String outputName;
    public final boolean isEncrypted;
    public final boolean shouldExportToMedia;
    public final Activity activity;
    public final int pageCount;
    public final FolderListItem options;
    public final boolean keepSource;

    public PdfExportTask2(String outputName,
                          File sourceFile,
                          Activity activity,
                          int pageCount,
                          FolderListItem options,
                          boolean isEncrypted,
                          boolean shouldExportToMedia,
                          boolean keepSource) {

        this.outputName = outputName;
        this.sourceFile = sourceFile;
        this.activity = activity;
        this.pageCount = pageCount;
        this.options = options;
        this.isEncrypted = isEncrypted;
        this.shouldExportToMedia = shouldExportToMedia;
        this.keepSource = keepSource;
    }

    @Override
    public Object call() throws Exception {
        FileOutputStream fileOutputStream = null;
        try {
            ArrayList<File> files = new ArrayList<>();
            String fileNameWithoutExt;
            // An explicit output name has its extension stripped; otherwise the base name comes
            // from the source file's URI, so both parts share one stem.
            if (!TextUtils.isEmpty(outputName)) {
                fileNameWithoutExt = DocScannerUtils2.stripExtension(outputName);
            } else {
                //derive the name from the URI of the original input file
                Uri inputUri = Uri.fromFile(sourceFile);
                fileNameWithoutExt = Preconditions3.getFileName(inputUri, activity, false);
            }
            //******** PAGES TILL PAGE COUNT ***************//
            String outName = fileNameWithoutExt + "_1.pdf";
            File folder = ScannerDirectories.getOutputDir(activity);
            File outputFile = new File(folder, outName);
            // One stream variable is reused for both parts. The first stream is closed explicitly,
            // so the finally block only has to close whichever stream is open when the method
            // exits or fails.
            fileOutputStream = new FileOutputStream(outputFile);
            SplitPdfHelper.copyPages(sourceFile, fileOutputStream, 1, pageCount);
            fileOutputStream.close();
            files.add(outputFile);

            //second part starts at page count + 1
            String outName2 = fileNameWithoutExt + "_2.pdf";
            File outputFolderPath2 = ScannerDirectories.getExportDir(activity);
            File outputFile2 = new File(outputFolderPath2.getPath(), outName2);
            fileOutputStream = new FileOutputStream(outputFile2);
            // The second copy starts at pageCount + 1 and passes -1 as its end bound to
            // SplitPdfHelper.copyPages.
            SplitPdfHelper.copyPages(sourceFile, fileOutputStream, pageCount + 1, -1);
            files.add(outputFile2);
            SplitPdfHelper.processSource(sourceFile, options, isEncrypted);
            // Folder registration happens only when not exporting to media and when options is
            // non-null. Each part is then added under options.parentId.
            if (!this.shouldExportToMedia) {
                for (File f : files) {
                    if (options != null) {
                        SplitPdfHelper.addToFolder(activity, f, options.parentId);
                    }
                }
            }
            return new SplitResult(files, this.keepSource);
        } catch (Exception e) {
            // Exceptions are rethrown unchanged. Any other Throwable goes through
            // ThrowableUtils.propagate, and what it returns is thrown.
            throw e;
        } catch (Throwable t) {
            throw ThrowableUtils.propagate(t);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

}
