/*
 * Provides static string lookups into one app configuration object. The object is built lazily
 * from the application instance on the first lookup and then reused.
 */
package com.cv.docscanner.config;

import com.cv.docscanner.helper.ModuleAppConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.DocScannerConfig;
import unnamed.UiHost;

public abstract class RemoteConfigAccess {

    public static final Source defaultSource = Source.CLOUDFLARE;
    public static final Lazy lazyConfig = LazyKt.lazy(() -> {
        // The Cloudflare-backed DocScannerConfig is the app's only config source.
        return new DocScannerConfig(ModuleAppConfig.instance);
    });

    /**
     * Each call reads the key from that shared object; the first call triggers its creation.
     */
    public static final String getConfigValue(String key) {
        return ((UiHost)lazyConfig.getValue()).getString(key);
    }
}
