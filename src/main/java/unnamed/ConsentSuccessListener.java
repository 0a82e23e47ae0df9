package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * A consent update answered. When ads are to be shown, the consent form is shown if one is
 * required; then the manager is ready and the callback runs.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;
    public final boolean showAds;
    public final Activity activity;
    public final ConsentCallback callback;

    public ConsentSuccessListener(ConsentManager manager, boolean showAds, Activity activity, ConsentCallback callback) {
        this.manager = manager;
        this.showAds = showAds;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        manager.consentState.postValue(manager.getConsentSummary());
        if (!showAds) {
            manager.isReady = true;
            callback.onConsentDone();
            return;
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            manager.isReady = true;
            callback.onConsentDone();
        });
    }
}
