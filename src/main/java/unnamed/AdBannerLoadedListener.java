package unnamed;

/**
 * Told whether a screen's banner ad loaded (false also when ads are hidden or none came).
 */
public interface AdBannerLoadedListener {

    void onLoaded(boolean loaded);

    /** Told when the loader has hidden the ad area (nothing by default). */
    default void onGone() {
    }
}
