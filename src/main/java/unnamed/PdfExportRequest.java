package unnamed;

import com.cv.bellafen.common.helper.ScaleTypeOptions;

import java.io.File;
import java.util.ArrayList;

/**
 * What PdfExportUtils.createPdfFromSources turns into one PDF: the image files in page order, the
 * output folder and file name, and the export options it reads. The compress screen's
 * WatermarkSettings is its request, so the share sheet's text-layer switch is the flag it reads.
 */
public class PdfExportRequest extends PdfHeaderFooterCreator {
    public ArrayList<File> files;
    public String outputDir;
    public String fileName;
    /** Advanced once per page; null shows no progress. */
    public ProgressDialogHelper progress;
    /** True: the margins of the PDF settings; false: the default 24pt margins. */
    public boolean useCustomLayout;
    public ScaleTypeOptions scaleOption = ScaleTypeOptions.SCALE_TYPE_DEFAULT;
    /** The searchable text layer (OCR text drawn over each page); the PDF settings' switch by default. */
    public boolean ocrEnabled = CoroutineContextCheck.isPdfSearchEnabled();

    public PdfExportRequest(ArrayList<File> files, String outputDir, String fileName) {
        this.files = files;
        this.outputDir = outputDir;
        this.fileName = fileName;
    }
}
