/*
 * Once the WebView finishes a page, builds a JSON-style array of the OCR text blocks held by the
 * given OCRTouchImageView. It then calls the page's generateHtmlContent function with that array,
 * two constant 1.0 scale arguments, and the view and image sizes. The script's result is delivered
 * to a ScriptResultCallback that holds this client.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;

import java.util.ArrayList;

public final class OcrOverlayWebViewClient extends WebViewClientCompat {
    public final OCRTouchImageView OCRTouchImageView;

    public OcrOverlayWebViewClient(OCRTouchImageView OCRTouchImageView) {
        this.OCRTouchImageView = OCRTouchImageView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        float[] fMatrix = new float[9];
        OCRTouchImageView.getImageMatrix().getValues(fMatrix);
        ArrayList<String> lDataList = new ArrayList<>();
        for (OcrTextBlock lTextBlock : (ArrayList<OcrTextBlock>) OCRTouchImageView.textBlocks) {
            // Escape the text so it stays inside the JavaScript string literal
            String lText = lTextBlock.text.replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\n", "\\n").replace("\r", "\\r");
            Rect lBoundingBox = lTextBlock.boundingBox;
            // For example, a box from (10,20) to (110,50) with text a becomes {"left": 10,"top":
            // 20,"height": 30,"width": 100,"text": "a"}.
            String lData = "{" +
                    "\"left\": " + lBoundingBox.left + "," +
                    "\"top\": " + lBoundingBox.top + "," +
                    "\"height\": " + lBoundingBox.height() + "," +
                    "\"width\": " + lBoundingBox.width() + "," +
                    "\"text\": \"" + lText + "\"" +
                    "}";
            lDataList.add(lData);
        }
        // With no text blocks, the array is [].
        String lDataListString = "[" + TextUtils.join(",", lDataList) + "]";
        String jsCommand = "generateHtmlContent(" + lDataListString + ", 1.0, 1.0, " +
                OCRTouchImageView.viewWidth + ", " + OCRTouchImageView.viewHeight + ", " +
                OCRTouchImageView.imageWidth + ", " + OCRTouchImageView.imageHeight +
                ");";
        OCRTouchImageView.webView.evaluateJavascript(jsCommand, new ScriptResultCallback(this));
    }
}
