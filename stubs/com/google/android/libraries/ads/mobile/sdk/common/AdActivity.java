package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;

/**
 * Stand-in for the GMA Next-Gen SDK's full-screen ad activity (the SDK is not served here). No ad
 * is ever loaded here, so nothing starts it; it exists for the app's code that lays out its views.
 */
public class AdActivity extends Activity {
}
