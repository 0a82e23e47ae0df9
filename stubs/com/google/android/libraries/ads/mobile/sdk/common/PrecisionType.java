package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Stand-in for the GMA Next-Gen SDK's PrecisionType (the SDK is not served here): how exact an ad
 * revenue value is.
 */
public enum PrecisionType {
    UNKNOWN,
    ESTIMATED,
    PUBLISHER_PROVIDED,
    PRECISE
}
