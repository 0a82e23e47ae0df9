package unnamed;

/**
 * One premium feature row of the premium screen's list (InAppActivity adds one per FeatureInfo).
 */
public final class FeatureItem {
    public FeatureInfo feature;
}
