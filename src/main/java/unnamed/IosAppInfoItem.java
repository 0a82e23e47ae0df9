/*
 * App info card whose type picks one of two layouts and matching view ids; type 0 gives the second
 * variant and any other type the third.
 */
package unnamed;

import android.content.Context;

import com.cv.docscanner.R;

public final class IosAppInfoItem extends AppInfoItem {

    public final int type;

    public IosAppInfoItem(Context context, AppBannerView appBannerView, AdCardData adCardData, CardContent cardContent, int i) {
        // The superclass always receives 4, regardless of this item's own type.
        super(context, appBannerView, adCardData, cardContent, 4);
        this.type = i;
    }

    @Override
    public final int getLayoutRes() {
        // Layout choice and the id from getType must stay paired, both keyed on the same type.
        final int i = this.type;
        switch (i) {
            case 0:
                return R.layout.ios_app_info_layout2;
            default:
                return R.layout.ios_app_info_layout3;
        }
    }

    @Override
    public final int getType() {
        final int i = this.type;
        switch (i) {
            case 0:
                return R.id.iosAppInfoLayoutTwo;
            default:
                return R.id.iosAppInfoLayoutThree;
        }
    }
}
