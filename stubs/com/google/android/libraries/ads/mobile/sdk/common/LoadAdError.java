package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Stand-in for the GMA Next-Gen SDK's LoadAdError (the SDK is not served here): why an ad did not
 * load. Here every load ends with NO_FILL.
 */
public class LoadAdError {
    private final ErrorCode code;

    public LoadAdError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }

    public enum ErrorCode {
        NETWORK_ERROR,
        NO_FILL
    }
}
