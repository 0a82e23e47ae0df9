package com.cv.docscanner.config;

import unnamed.ThreadSafeWrapper;
import unnamed.UiHost;

public abstract class RemoteConfigAccess {

    public static final RemoteConfig.Source defaultSource = RemoteConfig.Source.CLOUDFLARE;
    /**
     * The supplier builds the config from defaultSource for the wrapper to hold.
     */
    public static final ThreadSafeWrapper lazyConfig = new ThreadSafeWrapper<>(() -> {
        return ConfigFactory.getConfig(defaultSource);
    });

    /**
     * The wrapped config must be a UiHost, or this cast throws.
     */
    public static final String getConfigValue(String key) {
        return ((UiHost)lazyConfig.getValue()).getString(key);
    }
}
