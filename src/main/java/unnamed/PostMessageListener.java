/*
 * Callback that receives a web view's posted message with its source URI, main-frame flag and
 * reply proxy.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public interface PostMessageListener {
    void onPostMessage(WebView webView, WebMessagePayload message, Uri uri, boolean isMainFrame, ReplyProxy replyProxy);
}
