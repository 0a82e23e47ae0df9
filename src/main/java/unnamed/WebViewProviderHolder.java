/*
 * Holds a WebView provider boundary interface so later calls can reach the provider through it.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder {
    public final WebViewProviderBoundaryInterface webViewProvider;

    public WebViewProviderHolder(WebViewProviderBoundaryInterface webViewProvider) {
        this.webViewProvider = webViewProvider;
    }
}
