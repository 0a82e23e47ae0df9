package unnamed;

import com.bellafen.globalappsmodule.exception.GlobalException;

/**
 * Work that BillingManager runs once its Play Billing client is connected.
 */
public interface BillingTask {

    void onReady();

    void onFailure(GlobalException exception);
}
