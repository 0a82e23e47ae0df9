/*
 * Supplies a one-entry initialization status map, keyed by the Mobile Ads entry class name, whose
 * value reports that initialization has not started and tells the caller to run initialize.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AdapterStatusMap implements InitializationStatusSource {

    public final Map statusMap;

    public AdapterStatusMap() {
        List adapters = ads_mobile_sdk.tf.A;
        String mobileAdsInitializationStatusClassName = "com.google.android.libraries.ads.mobile.sdk.MobileAds";
        // Collections.singletonMap returns an immutable map, so statusMap cannot gain or lose
        // entries after construction.
        Map singletonMap = Collections.singletonMap(mobileAdsInitializationStatusClassName, FocusUtils.createStatus(AdapterStatus.InitializationState.NOT_STARTED, "The Google Mobile Ads SDK has not started initializing, please call MobileAds.initialize.", 4));
        singletonMap.getClass();
        this.statusMap = singletonMap;
    }
}
