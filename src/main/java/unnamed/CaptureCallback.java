/*
 * Callback that receives a BillingResult through its single onEvent method.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface CaptureCallback {
    void onEvent(BillingResult billingResult);
}
