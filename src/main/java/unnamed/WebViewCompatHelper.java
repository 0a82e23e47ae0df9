/*
 * Static helpers for reaching the provider boundary interface behind a WebView. getProvider wraps
 * that provider and reuses one cached wrapper per WebView when CACHED_PROVIDER is supported. The
 * listener methods check WEB_MESSAGE_LISTENER support, throwing otherwise, before calling through
 * the wrapper.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompatHelper {
    public static final WeakHashMap providerCache;

    static {
        Uri.parse("*");
        Uri.parse("");
        // Weak keys let an entry go once its WebView is otherwise unreachable, so the cache does
        // not keep views alive.
        providerCache = new WeakHashMap<>();
    }

    public static void addWebMessageListener(final WebView webView, final String s, final Set set, final WebMessageListener webMessageListener) {
        if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
            throw WebViewFeatures.unsupported();
        }
        final WebViewProviderHolder provider = getProvider(webView);
        // The origin set is copied into an array, and the listener is wrapped in an adapter and
        // then an invocation handler before reaching the provider.
        final String[] allowedOrigins = (String[]) set.toArray(new String[0]);
        final WebViewProviderBoundaryInterface boundary = provider.webViewProvider;
        boundary.addWebMessageListener(s, allowedOrigins, new BoundaryInvocationHandler(new WebViewProviderAdapter(webMessageListener, 8)));
    }

    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Calls the static WebViewFactory.getLoadedPackageInfo by reflection with a null receiver;
        // reflective failures propagate as the declared checked exceptions.
        return (PackageInfo)Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", (Class<?>[])new Class[0]).invoke(null, new Object[0]);
    }

    public static WebViewProviderHolder getProvider(final WebView webView) {
        if (!WebViewFeatures.CACHED_PROVIDER.isSupported()) {
            // Without caching support every call builds a new wrapper, so adding and removing a
            // listener may use different wrapper objects for the same WebView.
            return new WebViewProviderHolder(ProviderFactoryHolder.factory.createWebView(webView));
        }
        WebViewProviderHolder webViewProviderHolder;
        if ((webViewProviderHolder = (WebViewProviderHolder)WebViewCompatHelper.providerCache.get(webView)) == null) {
            webViewProviderHolder = new WebViewProviderHolder(ProviderFactoryHolder.factory.createWebView(webView));
            WebViewCompatHelper.providerCache.put(webView, webViewProviderHolder);
        }
        return webViewProviderHolder;
    }

    public static void removeWebMessageListener(final WebView webView, final String s) {
        if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
            throw WebViewFeatures.unsupported();
        }
        getProvider(webView).webViewProvider.removeWebMessageListener(s);
    }
}
