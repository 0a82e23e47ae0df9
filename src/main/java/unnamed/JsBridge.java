package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;

/**
 * The OCR overlay page's bridge ("Android" in the page): the page hands the text the user selected
 * in the OCR blocks, which the view offers to copy (on the UI thread).
 */
public final class JsBridge {
    public final OCRTouchImageView view;
    public final Context context;

    public JsBridge(OCRTouchImageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @JavascriptInterface
    public void onTextSelected(String text) {
        view.post(() -> OCRTouchImageView.showSelectedText(view, text));
    }
}
