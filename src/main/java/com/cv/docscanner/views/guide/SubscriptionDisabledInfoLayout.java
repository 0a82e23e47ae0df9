/*
 * Builds the dashboard card shown when a saved subscription could not be verified or paid features
 * are inactive, and decides through getMode which of those states applies, if any. getMode checks
 * paid features first, then a failed-verification timestamp the user may have dismissed, then a
 * stored disabled flag. The constructor chooses the card's text and action from the same timestamp
 * and hides the card if binding fails.
 */
package com.cv.docscanner.views.guide;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import unnamed.ActionClickListener;
import unnamed.BillingUtils;
import unnamed.GuideDismissClickListener;
import unnamed.PreferenceStore;
import unnamed.SubscriptionAction;
import unnamed.SubscriptionStatus;

public final class SubscriptionDisabledInfoLayout extends LinearLayout {
    public View closeView;
    public PreferenceStore preferenceStore;

    public SubscriptionDisabledInfoLayout(Context context) {
        super(context, null, 0);
        try {
            this.preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
            View root = View.inflate(context, R.layout.sub_disabled_info_layout, this);
            TextView manageView = (TextView) root.findViewById(R.id.manage_subscription);
            this.closeView = root.findViewById(R.id.close_text);
            CardView cardView = (CardView) root.findViewById(R.id.sub);
            SubscriptionAction action = null;
            long verificationSince = getVerificationTimestamp();
            // A failed verification switches the message and button text and uses action variant
            // 0; otherwise the layout's own text stays and variant 1 is used.
            if (verificationSince > 0) {
                ((TextView) root.findViewById(R.id.text)).setText(R.string.subscription_verification_needed);
                manageView.setText(R.string.premium);
                action = new SubscriptionAction(context, 0);
            } else {
                action = new SubscriptionAction(context, 1);
            }
            // The button and the whole card share one listener, so a tap on either triggers the
            // same action.
            View.OnClickListener actionClickListener = action;
            manageView.setOnClickListener(actionClickListener);
            cardView.setOnClickListener(actionClickListener);
            // The dismiss handler gets the failure timestamp; getMode hides the card only while
            // dismissed_subscription_verification_since equals that timestamp.
            this.closeView.setOnClickListener(new GuideDismissClickListener(this, verificationSince));
            setVisibility(View.VISIBLE);
        } catch (RuntimeException e) {
            BillingUtils.logError("dashboard_billing_bind", e);
            setVisibility(View.GONE);
        }
    }

    /**
     * Since when the store has failed to confirm the saved subscription (the time SubscriptionStatus
     * counts its grace period from); 0 when there is no saved subscription or no failure.
     */
    public static long getVerificationTimestamp() {
        if (!SubscriptionStatus.hasSavedSubscription()) {
            return 0L;
        }
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong("play_subscription_check_failed_since", 0L);
    }

    public static SubscriptionDisabledInfoLayout.Mode getMode() {
        boolean dismissed = false;
        try {
            // Active paid features override every other state, so no card is shown.
            if (SubscriptionStatus.hasPaidFeatures()) {
                return SubscriptionDisabledInfoLayout.Mode.NONE;
            }
            PreferenceStore preferenceHelper = ModuleAppConfig.instance.getPreferenceHelper();
            long verificationSince = getVerificationTimestamp();
            if (verificationSince > 0) {
                // A dismissal counts only for the exact failure timestamp, so a later failure with
                // a new timestamp shows the card again.
                if (preferenceHelper.prefs.getLong("dismissed_subscription_verification_since", 0) == verificationSince) {
                    dismissed = true;
                }
                return dismissed ? SubscriptionDisabledInfoLayout.Mode.NONE : SubscriptionDisabledInfoLayout.Mode.VERIFY;
            } else if (preferenceHelper.hasKey("SUBSCRIPTION_DISABLED_STATE_KEY")) {
                return SubscriptionDisabledInfoLayout.Mode.INACTIVE;
            } else {
                return SubscriptionDisabledInfoLayout.Mode.NONE;
            }
        } catch (RuntimeException e) {
            BillingUtils.logError("dashboard_billing_state", e);
            return SubscriptionDisabledInfoLayout.Mode.NONE;
        }
    }

/**
 * NONE means no card; DashboardInfoLayout shows this card for either of the other values.
 */
enum Mode {
    NONE, INACTIVE, VERIFY
}
}
