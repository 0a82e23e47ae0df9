package unnamed;

import android.content.Context;

/**
 * A dashboard banner card in one of the remote-configured layout variants (AppBannerView picks the
 * variant from AdCardData.layoutType). The app has no layouts of its own for the variants, so every
 * variant shows the app-info card layout and binds through BannerCardViewHolder like
 * AppInfoBannerItem.
 */
public class BannerCardItem extends AppInfoBannerItem {
    public final int variant;

    public BannerCardItem(Context context, AppBannerView model, AdCardData adCardData, CardContent cardContent, int variant) {
        super(context, model, adCardData, cardContent);
        this.variant = variant;
    }
}
