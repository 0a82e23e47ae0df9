package unnamed;

/**
 * One row of the premium screen's feature list: a title, a line of description and an icon.
 */
public final class FeatureInfo {
    public final String title;
    public final String description;
    public final int iconRes;

    public FeatureInfo(String title, String description, int iconRes) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }
}
