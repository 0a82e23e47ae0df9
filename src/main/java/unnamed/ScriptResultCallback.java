package unnamed;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {
    public final OcrOverlayWebViewClient client;

    public ScriptResultCallback(OcrOverlayWebViewClient ocrOverlayWebViewClient) {
        this.client = ocrOverlayWebViewClient;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // The script's result is unused. Each callback only refreshes the client's image view.
        String result = (String) obj;
        this.client.OCRTouchImageView.applyMatrixToWebView();

    }
}
