package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The buttons of the OCR text export's "saved" dialog (OcrTextExporter.showSavedDialog): 0 copies
 * the file's path, 1 opens the file.
 */
public final class OcrDialogAction implements MaterialDialog.SingleButtonCallback {
    public final OcrTextExporter exporter;
    public final String filePath;
    public final int kind;

    public OcrDialogAction(OcrTextExporter exporter, String filePath, int kind) {
        this.exporter = exporter;
        this.filePath = filePath;
        this.kind = kind;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (kind == 0) {
            OcrResultFragment.copyText(exporter.activity, filePath);
        } else {
            ShareHelper.openFile(exporter.activity, filePath);
        }
    }
}
