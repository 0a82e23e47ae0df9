/*
 * Click handler that hides the subscription notice and then either records the dismissal or
 * re-enables entitlement checking. The timestamp is fixed at construction. A positive value is
 * stored under a long key and nothing else happens. Zero or a negative value writes false to the
 * disabled-state key, finds the hosting activity from the view's context, and triggers a
 * foreground refresh of its entitlement manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.proApp.BillingEntitlementManager;
import com.cv.docscanner.views.guide.SubscriptionDisabledInfoLayout;

public final class GuideDismissClickListener implements View.OnClickListener {

    public final SubscriptionDisabledInfoLayout guideView;
    public final long dismissedTimestamp;

    public GuideDismissClickListener(
            SubscriptionDisabledInfoLayout guideView,
            long dismissedTimestamp
    ) {
        this.guideView = guideView;
        this.dismissedTimestamp = dismissedTimestamp;
    }

    @Override
    public final void onClick(View v) {

        guideView.setVisibility(View.GONE);

        long timestamp = dismissedTimestamp;
        PreferenceStore store = guideView.preferenceStore;

        // A positive timestamp only records when the notice was dismissed
        if (timestamp > 0) {
            store.putLong("dismissed_subscription_verification_since", timestamp);
            return;
        }

        store.putBoolean("SUBSCRIPTION_DISABLED_STATE_KEY", false);
        Activity activity = ActivityUtils.findActivity(guideView.getContext());
        // For a host that is not an AppMainActivity, or when no activity is found, the flag stays
        // cleared but no refresh runs.
        if (!(activity instanceof AppMainActivity)) return;

        AppMainActivity mainActivity = (AppMainActivity) activity;
        BillingEntitlementManager billingManager = mainActivity.entitlementManager;

        // A main activity whose manager is still null is skipped without error.
        if (billingManager != null) {
            billingManager.refresh("foreground", false);
        }
    }
}
