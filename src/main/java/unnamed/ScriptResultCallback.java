/*
 * Callback for a WebView script result: it ignores the returned value and reapplies the touch
 * image view's matrix to the web view.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {
    public final OcrOverlayWebViewClient client;

    public ScriptResultCallback(OcrOverlayWebViewClient ocrOverlayWebViewClient) {
        this.client = ocrOverlayWebViewClient;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        this.client.OCRTouchImageView.applyMatrixToWebView();

    }
}
