/*
 * Click handler for a subscription banner. Kinds 0 and 1 open the subscription screen from the
 * banner's context. Any other kind hides the banner and stores false under the disabled-state key.
 * When the banner also sits in an AppMainActivity that has a cache owner, that cache is cleared.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.cv.docscanner.activity.AppMainActivity;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionBanner banner;

    public SubscriptionClickListener(SubscriptionBanner banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SubscriptionBanner banner = this.banner;
        switch (kind) {
            case 0:
            case 1:
                AbstractSubActivity.start(banner.context, null);
                return;
            default:
                // 8 is View.GONE, so the hidden banner takes no layout space.
                banner.setVisibility(8);
                banner.prefs.putBoolean("SUBSCRIPTION_DISABLED_STATE_KEY", false);
                Activity activity = ActivityUtils.findActivity(banner.getContext());
                // Outside AppMainActivity, or when it has no cache owner, the banner is only
                // hidden and the preference written.
                if (activity instanceof AppMainActivity) {
                    CacheOwner cacheOwner = ((AppMainActivity) activity).cacheOwner;
                    if (cacheOwner != null) {
                        cacheOwner.clearCache();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
