package unnamed;

/**
 * Builds the premium screen's feature rows.
 */
public final class PremiumFeatures {
    private PremiumFeatures() {
    }

    public static FeatureInfo createItem(String title, String description, int iconRes) {
        return new FeatureInfo(title, description, iconRes);
    }
}
