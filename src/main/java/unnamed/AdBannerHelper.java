package unnamed;

import com.cv.docscanner.activity.AppMainActivity;

/**
 * The home screen's banner set-up: the screen, and the consent manager its banner waits for.
 */
public final class AdBannerHelper {
    public final AppMainActivity activity;
    public ConsentManager consentManager;

    public AdBannerHelper(AppMainActivity activity) {
        this.activity = activity;
    }
}
