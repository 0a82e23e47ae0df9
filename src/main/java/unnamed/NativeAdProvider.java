package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

public interface NativeAdProvider {

    public abstract InternalNativeAd getNativeAd();
}
