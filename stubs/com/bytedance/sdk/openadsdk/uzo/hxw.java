package com.bytedance.sdk.openadsdk.uzo;

import android.util.Log;

/**
 * Stand-in for the Pangle SDK's internal error logger (not served here). The SDK's encoded
 * message arguments are left as they are; only the error itself is logged.
 */
public final class hxw {
    private hxw() {
    }

    public static void ez(Throwable error, String encodedTag, String encodedKey, String encodedMessage, int line, String checksum) {
        Log.w("Pangle", "error at " + line, error);
    }
}
