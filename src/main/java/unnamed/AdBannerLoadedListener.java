package unnamed;

/**
 * Told whether a screen's banner ad loaded (false also when ads are hidden or none came).
 */
public interface AdBannerLoadedListener {

    void onLoaded(boolean loaded);
}
