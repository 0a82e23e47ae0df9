package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;

/**
 * A task posted for a web page controller (a BillingHolder holding the activity and its WebView).
 * Kind 2: WEditorActivity posts it after the clients, the asset routes and the JS interface are
 * set, and it loads the PDF editor page, which the "/" route serves from the assets (www/index.html).
 */
public final class ControllerTask implements Runnable {
    public final BillingHolder controller;
    public final int kind;

    public ControllerTask(BillingHolder controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((WebView) controller.secondary).loadUrl("https://" + WebViewAssetLoader.DEFAULT_DOMAIN + "/");
        }
    }
}
