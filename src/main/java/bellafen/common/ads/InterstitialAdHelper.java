package bellafen.common.ads;

import android.app.Activity;

/**
 * Stand-in for the app's interstitial ad helper (the ads SDK is not served, so no interstitial ad
 * is ever loaded or shown). get() finds no loaded ad for an activity, so callers take their
 * direct path; an action handed to runAction runs at once, as it would after a dismissed ad.
 */
public class InterstitialAdHelper {

    /** Ad placement name of the editor screen's interstitial. */
    public static final String AD_PLACEMENT = "editor_interstitial";

    /** The helper holding a loaded interstitial for this activity; none is ever loaded. */
    public static InterstitialAdHelper get(Activity activity) {
        return null;
    }

    /** Would load and show the placement's ad; with no ads SDK nothing is shown. */
    public void show(Activity activity, String placement) {
    }

    public boolean isReady() {
        return false;
    }

    /** Runs the action that was to follow the ad. */
    public void runAction(Runnable action) {
        action.run();
    }
}
