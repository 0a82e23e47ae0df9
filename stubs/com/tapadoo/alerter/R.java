package com.tapadoo.alerter;

/** Stand-in for the Alerter library's resource ids (see Alerter): the banner's background view. */
public final class R {
    public static final class id {
        public static final int llAlertBackground = android.view.View.generateViewId();
    }
}
