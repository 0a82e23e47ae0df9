/*
 * Interface over the WebView support-library boundary. It creates a provider boundary object for a
 * given WebView, exposes converter, statics and profile-store boundary objects, lists supported
 * features, and registers a pair of callbacks.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderBridge {
  WebViewProviderBoundaryInterface createWebView(WebView webView);
  WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

  void registerCallback(VariantCallback variantRepositoryCallback,
                        CallbackAdapter webInvocationCallback);
  String[] getSupportedFeatures2();
  StaticsBoundaryInterface getStatics();
  ProfileStoreBoundaryInterface getProfileStore();
}
