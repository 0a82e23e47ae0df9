package unnamed;

/**
 * Switches of the billing flow; all off unless set.
 */
public final class BillingFlags {
    public static volatile boolean fallbackEnabled;

    private BillingFlags() {
    }

    public static boolean isFallbackEnabled() {
        return fallbackEnabled;
    }
}
