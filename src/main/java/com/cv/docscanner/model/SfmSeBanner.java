/*
 * Promotional banner row built from an OtherAppsInfoModel. Binding sets the title, description,
 * app icon and background from the model, then loads four feature images from the assets'
 * app_features folder with Glide. The ad indicator is hidden when the user has paid features.
 * Glide uses the context of the SfmSeBanner that created the holder, not the context of the item
 * being bound.
 */
package com.cv.docscanner.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;
import unnamed.SubscriptionStatus;

public class SfmSeBanner extends AbstractItem {
    public OtherAppsInfoModel otherAppsInfoModel;
    Context context;

    public SfmSeBanner(Context context, OtherAppsInfoModel otherAppsInfoModel) {
        this.context = context;
        this.otherAppsInfoModel = otherAppsInfoModel;
    }

    @Override
    public int getType() {
        // An id resource used as the view type, shared by every SfmSeBanner.
        return R.id.facebook_banner_child_layout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.spread_apps_banner;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * A non-static inner class: each holder keeps a reference to the SfmSeBanner that created it,
     * and that instance's context is what Glide is given.
     */
    public class ViewHolder extends FastAdapter.ViewHolder<SfmSeBanner> {

        ImageView right_image, left_image, top_image, bottom_image, icon_main, cardBackgroundImage;
        View adIndicatorLayout;
        TextView featureTitle1, description_app;

        public ViewHolder(View view) {
            super(view);
            featureTitle1 = view.findViewById(R.id.feature_name1);
            description_app = view.findViewById(R.id.description_app1);
            right_image = view.findViewById(R.id.right_image);
            left_image = view.findViewById(R.id.left_image);
            top_image = view.findViewById(R.id.top_image);
            bottom_image = view.findViewById(R.id.bottom_image);
            icon_main = view.findViewById(R.id.icon_app);
            cardBackgroundImage = view.findViewById(R.id.card_background_images1);
            adIndicatorLayout = view.findViewById(R.id.ad_indicator_layout);
        }

        @Override
        public void bindView(SfmSeBanner item, List<Object> list) {


            //set title name and description
            featureTitle1.setText(item.otherAppsInfoModel.getFeatureTitle());
            description_app.setText(item.otherAppsInfoModel.getFeature_description());
            icon_main.setImageResource(item.otherAppsInfoModel.getAppIcon());
            // The background view is looked up again from itemView on each bind, replacing the
            // constructor's reference to the same view.
            cardBackgroundImage = itemView.findViewById(R.id.card_background_images1);
            cardBackgroundImage.setImageResource(item.otherAppsInfoModel.getBackgroundImagePath());
            // Each image path is appended to the assets URL prefix. DiskCacheStrategy.DATA caches
            // the unmodified source data, and centerCrop fills the view by cropping any overflow.
            Glide.with(context).load("file:///android_asset/app_features/" + item.otherAppsInfoModel.getFeatureImagePath_right()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(right_image);
            Glide.with(context).load("file:///android_asset/app_features/" + item.otherAppsInfoModel.getFeatureImagePath_left()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(left_image);
            Glide.with(context).load("file:///android_asset/app_features/" + item.otherAppsInfoModel.getFeatureImagePath_top()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(top_image);
            Glide.with(context).load("file:///android_asset/app_features/" + item.otherAppsInfoModel.getFeatureImagePath_bottom()).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(bottom_image);

            // This block only hides the indicator; nothing here makes it visible again. The null
            // check covers a layout that lacks the view.
            if (SubscriptionStatus.hasPaidFeatures()) {
                if (adIndicatorLayout != null)
                    adIndicatorLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void unbindView(SfmSeBanner item) {

        }
    }
}
