package unnamed;

import android.content.Context;

/**
 * A dashboard banner card in one of the two iOS-app layout variants (IosAppInfoLayout2/3). As with
 * BannerCardItem, the app has no variant layouts, so the app-info card layout is shown.
 */
public class IosBannerCardItem extends BannerCardItem {

    public IosBannerCardItem(Context context, AppBannerView model, AdCardData adCardData, CardContent cardContent, int variant) {
        super(context, model, adCardData, cardContent, variant);
    }
}
