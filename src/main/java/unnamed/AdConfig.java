package unnamed;

/**
 * Ad settings the banner layout reads. bannerHeight is the banner's height in dp; 0 (unset) lets
 * BaseActivity fall back to the 50 dp standard banner.
 */
public final class AdConfig {
    public static AdConfig instance = new AdConfig();
    public int bannerHeight;
}
