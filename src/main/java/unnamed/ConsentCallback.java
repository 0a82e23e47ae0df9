package unnamed;

import com.cv.docscanner.activity.AppMainActivity;

/**
 * Runs when the home screen's consent request has ended. Kind 4: the home banner is set up when
 * ads may be requested and the user is not paid; otherwise the banner area is hidden.
 */
public final class ConsentCallback {
    public final AdBannerHelper helper;
    public final int kind;

    public ConsentCallback(AdBannerHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    public void onConsentDone() {
        AppMainActivity activity = helper.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!SubscriptionStatus.hasPaidFeatures() && helper.consentManager.consentInformation.canRequestAds()) {
            activity.initGlobal("APP_MAIN_ACTIVITY");
        } else {
            com.cv.bellafen.common.activity.BaseActivity.hideAdLayout(
                    activity.findViewById(com.cv.docscanner.R.id.banner_view_wrapper), activity);
        }
    }
}
