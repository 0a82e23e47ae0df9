/*
 * Passes the result of a billing purchases query to PurchaseTimeoutListener.onTimeout at most
 * once. The shared AtomicBoolean decides whether this response or the timeout goes through.
 */
package unnamed;

import android.os.Handler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a purchases query's answer to the callback on the handler's thread, unless the timeout
 * (which shares the called flag) has answered first; the answer cancels the timeout.
 */
public final class TimeoutAwareListener implements PurchasesResponseListener {
    public final Handler handler;
    public final AtomicBoolean called;
    public final Runnable timeoutRunnable;
    public final PurchaseTimeoutListener callback;
    public final BillingResult failureResponse;
    public final int kind;

    public TimeoutAwareListener(Handler handler, AtomicBoolean called, Runnable timeoutRunnable,
                                PurchaseTimeoutListener callback, BillingResult failureResponse, int kind) {
        this.handler = handler;
        this.called = called;
        this.timeoutRunnable = timeoutRunnable;
        this.callback = callback;
        this.failureResponse = failureResponse;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Only the first caller to flip the flag continues. A response that arrives after the flag
        // is already set is dropped.
        if (called.compareAndSet(false, true)) {
            handler.removeCallbacks(timeoutRunnable);
            // A null result is replaced by failureResponse, so the callback always gets a
            // BillingResult. The purchases list is passed on unchanged.
            handler.post(() -> callback.onTimeout(result == null ? failureResponse : result, purchases));
        }
    }
}
