package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentForm listener type (not served here). No form exists here.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
