package com.ironsource.adqualitysdk.sdk.handlers;

import android.webkit.WebView;

import com.PinkiePie;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WebViewCheckTask extends Task {
    public final WebViewHolder holder;
    public final String tag;

    public WebViewCheckTask(WebViewHolder webViewHolder, String str) {
        this.holder = webViewHolder;
        this.tag = str;
    }

    @Override
    public final void run() {
        WebView webView = this.holder.webView;
        String str = this.tag;
        String str2 = WebViewClientFactory.TAG;
        // Only proceeds while the WebView is still attached
        if (webView != null && (webView.getHandler() != null || webView.getWindowToken() != null)) {
            DecryptHelper.appendDecrypted("", "", new StringBuilder(), str).append(StringFog.decrypt("", "")).toString();
            PinkiePie.DianePie();
        }
    }
}
