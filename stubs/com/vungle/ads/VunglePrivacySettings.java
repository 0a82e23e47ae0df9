package com.vungle.ads;

/**
 * Stand-in for the Vungle SDK's privacy settings (not served here; the app loads no Vungle ads).
 * It only keeps the CCPA choice the app hands it.
 */
public final class VunglePrivacySettings {
    /** True when the user allows the sale of personal data; null until the app sets it. */
    static volatile Boolean ccpaStatus;

    private VunglePrivacySettings() {
    }

    public static void setCCPAStatus(boolean optedIn) {
        ccpaStatus = optedIn;
    }
}
