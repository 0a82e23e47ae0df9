/*
 * A FrameLayout that hosts a banner ad. loadAd first passes any previously pending ad to renderAd,
 * then builds a banner-typed component from the SDK's shared component, hands a loader to the load
 * coordinator and keeps the component's pending ad in loadedAd. applySize turns adSize, given in
 * dp, into minimum pixel dimensions, and sets them to zero when bannerAd is present or no size is
 * set.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

public final class BannerAdView extends FrameLayout {
   public static final int DEFAULT_TYPE;
   public LoadedBannerAd bannerAd;
   public BannerSize adSize;
   public PendingAd loadedAd;

   static {
      DEFAULT_TYPE = 0;
   }

   /**
    * Launches a coroutine on the SDK component's scope with the current pending ad; nothing
    * happens while loadedAd is null, as before the first load.
    */
   public final void renderAd() {
      PendingAd loadedAd = this.loadedAd;
      if (loadedAd != null) {
         CoroutineBuilders.launch((CoroutineScope) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).u.get(), null, null,
                 new ads_mobile_sdk.od(loadedAd, null, 0), 3);
      }
   }

   public final void applySize() {
      BannerSize byName = this.adSize;
      // Once a banner ad is present, the reserved minimums drop to zero, the same as when no size
      // is set.
      if (this.bannerAd != null) {
         this.setMinimumHeight(0);
         this.setMinimumWidth(0);
      } else if (byName == null) {
         this.setMinimumHeight(0);
         this.setMinimumWidth(0);
      } else {
         Context context = this.getContext();
         float height = byName.height;
         DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
         // applyDimension unit 1 is TypedValue.COMPLEX_UNIT_DIP, and ceil rounds up: a 50 dp
         // height at density 2.75 gives 137.5, reserved as 138 px.
         this.setMinimumHeight((int) (float) Math.ceil(TypedValue.applyDimension(1, height, displayMetrics)));
         Context context1 = this.getContext();
         float width = byName.width;
         DisplayMetrics displayMetrics1 = context1.getResources().getDisplayMetrics();
         this.setMinimumWidth((int) (float) Math.ceil(TypedValue.applyDimension(1, width, displayMetrics1)));
      }

      // Called in every branch so that the new minimums take effect.
      this.requestLayout();
   }

   public final void loadAd(BannerRequest request, LoadCallback listener) {
      // Runs before this load replaces loadedAd, so it still sees the previous pending ad.
      this.renderAd();
      ads_mobile_sdk.km loadListener = new ads_mobile_sdk.km(7, listener, this);
      ads_mobile_sdk.jo1 loadCoordinator = (ads_mobile_sdk.jo1) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).E3.get();
      ads_mobile_sdk.sg0 sdkComponent = (ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a();
      ads_mobile_sdk.fj0 builder = new ads_mobile_sdk.fj0(sdkComponent.c, 1);
      // The builder is marked as a banner and given the same request for each of its request slots
      // before the component is built.
      builder.d = ads_mobile_sdk.a83.BANNER;
      builder.b = request;
      builder.c = request;
      builder.a$1(request);
      builder.a(request);
      builder.b(false);
      AdComponent adComponent = ((ads_mobile_sdk.fj0) builder.a()).a_5();
      ads_mobile_sdk.ap adLoader = new ads_mobile_sdk.ap(adComponent, loadListener, this, null, 0);
      // Hands the loader to the coordinator's scope; the pending ad is then read straight from the
      // component without waiting for that call.
      ads_mobile_sdk.sy3.a(loadCoordinator.b, null, new SuspendLambdas(loadCoordinator, adLoader, null, 27), 3);
      this.loadedAd = (PendingAd) ((ValueProvider) adComponent.adProvider).get();
   }

   public final LoadedBannerAd getBannerAd() {
      return this.bannerAd;
   }

   public BannerAdView(Context context) {
      super(context);
   }
}
