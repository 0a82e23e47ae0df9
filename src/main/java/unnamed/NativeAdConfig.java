/*
 * Native ad settings built on a named base. The source and asset list are fixed at construction,
 * while the other public fields start with defaults and can be changed. self returns this, so
 * builder methods in the base class chain on the concrete type.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeMediaAspectRatio;

import java.util.List;

public final class NativeAdConfig extends AbstractNamedBase {
  public boolean shouldReturnUrls;

  public MediaOptions mediaContent;

  public boolean hasVideoContent;

  public final List assets;

  public List extras;

  public NativeAd$NativeMediaAspectRatio mediaAspectRatio;

  public AdChoicesPlacement adChoicesPlacement;

  public final EmptyItems emptyValue;

  public NativeAdConfig(String source, List assets) {
    super(source);
    this.assets = assets;

    // extras and emptyValue share one EmptyItems instance.
    EmptyItems empty = EmptyItems.INSTANCE;
    this.extras = empty;

    this.mediaAspectRatio = NativeAd$NativeMediaAspectRatio.UNKNOWN;
    this.adChoicesPlacement = AdChoicesPlacement.TOP_RIGHT;

    this.emptyValue = empty;
  }

  @Override
  public final ConfigBuilder self() {
    return this;
  }
}
