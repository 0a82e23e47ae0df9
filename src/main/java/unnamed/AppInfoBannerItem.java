/*
 * Describes one app info banner row for a FastAdapter list. It names the layout and view type to
 * inflate, and builds a BannerCardViewHolder from this item, which carries the model, the context
 * and the two handler objects given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cv.docscanner.R;

public class AppInfoBannerItem extends com.mikepenz.fastadapter.items.AbstractItem
{
    public final AppBannerView model;
    public final Context context;
    public final AdCardData clickListener;
    public final CardContent dismissListener;

    public AppInfoBannerItem(final Context context, final AppBannerView model, final AdCardData adCardData, final CardContent cardContent) {
        this.model = model;
        this.context = context;
        this.clickListener = adCardData;
        this.dismissListener = cardContent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.apps_info_banner1;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell this row kind apart from other item types.
        return R.id.app_info_layout_banner;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(final View view) {
        return new BannerCardViewHolder(this, view);
    }
}
