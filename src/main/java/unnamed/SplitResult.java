package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * The output of a PDF split (PdfExportTask2): the new PDF files in page order, and whether the
 * result should open in the PDF screen with the split dialog rather than only be confirmed.
 */
public final class SplitResult {
    public final ArrayList<File> files;
    public final boolean showSplitDialog;

    public SplitResult(ArrayList<File> files, boolean showSplitDialog) {
        this.files = files;
        this.showSplitDialog = showSplitDialog;
    }
}
