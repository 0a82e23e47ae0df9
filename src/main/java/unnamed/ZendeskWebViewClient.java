package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Returning false keeps a url inside the web view; true stops it from loading there.
 */
public final class ZendeskWebViewClient extends WebViewClient {
    /**
     * Handles urls clicked on the webpage. Only the listed help-center urls
     * are loaded in the web view; all other urls are not loaded.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Matching uses startsWith, so only urls beginning with these prefixes are kept in the web
        // view.
        if (url.startsWith("https://helpdesk.example/hc/en-us/articles")) {
            return false;
        } else if (url.startsWith("https://helpdesk.example/hc/en-us/requests")) {
            return false;
        } else if (url.startsWith("https://helpdesk.example/hc/en-us/signin")) {
            return false;
        } else if (url.startsWith("https://helpdesk.example/auth")) {
            return false;
        } else {
            // Related links are kept as well; every other url is blocked.
            return !url.startsWith("https://helpdesk.example/hc/en-us/related");
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
    }
}
