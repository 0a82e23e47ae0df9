package com.google.android.libraries.ads.mobile.sdk.initialization;

/**
 * Stand-in for the GMA Next-Gen SDK's AdapterStatus (the SDK is not served here). The SDK is never
 * started here, so every adapter stays NOT_STARTED.
 */
public interface AdapterStatus {

    enum InitializationState {
        NOT_STARTED
    }
}
