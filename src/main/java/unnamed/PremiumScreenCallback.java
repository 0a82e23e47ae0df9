package unnamed;

import com.cv.docscanner.proApp.InAppActivity;

/**
 * The premium screen's callbacks, chosen by kind. Kind 0 is its BillingManager's fallback action
 * and kind 1 listens for the app configuration; both bring the screen up to date with the stored
 * purchases and the current configuration.
 */
public final class PremiumScreenCallback implements FallbackAction, ConfigListener {
    public final InAppActivity activity;
    public final int kind;

    public PremiumScreenCallback(InAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(activity::refreshPurchaseState);
    }

    @Override
    public void onConfigLoaded() {
        run();
    }
}
