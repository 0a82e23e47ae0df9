package unnamed;

import com.bellafen.globalappsmodule.exception.GlobalException;

/**
 * Told whether BillingHelper's Play Billing client got connected.
 */
public interface ConnectionCallback {

    void onConnected();

    void onFailure(GlobalException exception);
}
