package com.google.ads.mediation.pangle;

/**
 * Stand-in for the Pangle mediation adapter (not served here; the app loads no Pangle ads). It
 * only keeps the personalized-ads consent the app hands it.
 */
public final class PangleMediationAdapter {
    /** 1 allows personalized ads, 0 refuses them; -1 until the app sets it. */
    static volatile int paConsent = -1;

    private PangleMediationAdapter() {
    }

    public static void setPAConsent(int consent) {
        paConsent = consent;
    }
}
