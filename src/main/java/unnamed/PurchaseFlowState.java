package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.bellafen.globalappsmodule.exception.GlobalException;

/**
 * A billing step around the store connection of BillingManager (second). As the connection
 * listener (kind 7) it hands the setup result to the waiting task (third): ready on OK, otherwise
 * the billing error; a later disconnect changes nothing. As a task for connectAndRun (kind 8) it
 * passes the connection outcome on to the task it wraps (third).
 */
public final class PurchaseFlowState implements BillingTask, BillingClientStateListener {
    public final int kind;
    public final Object second;
    public final Object third;

    public PurchaseFlowState(int kind, Object second, Object third) {
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BillingTask task = (BillingTask) third;
        if (billingResult.getResponseCode() == 0) {
            task.onReady();
        } else {
            task.onFailure(BillingManager.buildBillingError(billingResult.getResponseCode(), 0, billingResult.getDebugMessage()));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onReady() {
        ((BillingTask) third).onReady();
    }

    @Override
    public void onFailure(GlobalException exception) {
        ((BillingTask) third).onFailure(exception);
    }
}
