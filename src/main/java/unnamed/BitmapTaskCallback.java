package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.cv.docscanner.newocr.OcrActivity;

/**
 * UI-thread continuation of the OCR screen's recognition (kind 4
 * follows SupplierTask kind 18): closes the progress dialog, shows the text and its boxes over the
 * bitmap and stores the result as the page's OCR.
 */
public final class BitmapTaskCallback implements ValueMapper {
    public final OcrActivity activity;
    public final ProgressDialogHelper dialog;
    public final Bitmap bitmap;
    public final FileDataModel page;
    public final int kind;

    public BitmapTaskCallback(OcrActivity activity, ProgressDialogHelper dialog, Bitmap bitmap, FileDataModel page, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.bitmap = bitmap;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Object map(TaskResult result) {
        dialog.dismiss();
        if (result.isFaulted()) {
            Toast.makeText(activity, ErrorLogger.log(result.getError()), Toast.LENGTH_SHORT).show();
            return null;
        }
        NumberFormats ocr = (NumberFormats) result.getResult();
        activity.showOcrResult(bitmap, ocr.rects, ocr.text);
        CoroutineContextCheck.saveOcrResult(page.id, page.folderId, ocr, true);
        return null;
    }
}
