/*
 * Declares the ad request operations: loading, fetching ad info, refreshing and requesting consent
 * each take a continuation and return an Object in suspend style, alongside setters for config,
 * test mode and a listener.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public interface AdsRequestService extends BaseService {

    Object loadAds(List ads, Executor executor, SuspendContinuation continuation);

    Object fetchAdInfo(SuspendContinuation continuation);

    Object refresh(SuspendContinuation continuation);

    Object requestConsent(SuspendContinuation continuation);

    void setConfig(ads_mobile_sdk.b40 config);

    void setTestMode(boolean enabled);

    default void setListener(ads_mobile_sdk.nh1 listener) {
        // Calling getClass makes a null listener throw NullPointerException; otherwise the default
        // keeps nothing.
        listener.getClass();
    }

}
