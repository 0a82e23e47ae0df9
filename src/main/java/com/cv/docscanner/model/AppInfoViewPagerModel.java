/*
 * A FastAdapter list item that shows a banner promoting another app. The item's OtherAppsInfoModel
 * supplies the background, title, description and feature image. The close icon and the learn-more
 * card report clicks back to the AppsInfoLayout. ViewHolder is an inner class, so it reads the
 * context and layout of the item that created it.
 */
package com.cv.docscanner.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import unnamed.AppsInfoLayout;
import unnamed.CacheStrategy;
import unnamed.ErrorLogger;
import unnamed.IconDrawable;
import unnamed.IconFactory;

/**
 * getType returns a view id and getLayoutRes a layout resource. FastAdapter uses these to pick and
 * inflate the view for this row.
 */
public class AppInfoViewPagerModel extends AbstractItem {

    OtherAppsInfoModel otherAppsInfoModel;
    /**
     * Receives clicks from the row. close hides the banner and openOurApp opens the promoted app.
     */
    AppsInfoLayout appsInfoLayout;
    /**
     * Used when loading the feature image into the holder.
     */
    Context context;

    public AppInfoViewPagerModel(Context mcontext, OtherAppsInfoModel otherAppsInfoModel, AppsInfoLayout appsInfoLayout) {
        this.otherAppsInfoModel = otherAppsInfoModel;
        this.appsInfoLayout = appsInfoLayout;
        this.context = mcontext;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.apps_info_banner1;
    }

    @Override
    public int getType() {
        return R.id.app_info_layout_banner;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Non-static, so appsInfoLayout and context come from the enclosing item that created this
     * holder, not from the item passed to bindView.
     */
    public class ViewHolder extends FastAdapter.ViewHolder<AppInfoViewPagerModel> {
        ImageView appIcon, feature_image, cardBackgroundImage;
        IconicsImageView closeIcon;
        MaterialCardView learnMoreBtn;
        TextView featureTitle, btnText, featureDescription;

        public ViewHolder(View v) {
            super(v);
            appIcon = (ImageView) v.findViewById(R.id.app_icon);
            closeIcon = (IconicsImageView) v.findViewById(R.id.close_icon);
            feature_image = (ImageView) v.findViewById(R.id.feature_image);
            learnMoreBtn = (MaterialCardView) v.findViewById(R.id.learn_more_btn);
            featureTitle = (TextView) v.findViewById(R.id.feature_title_text);
            featureDescription = (TextView) v.findViewById(R.id.app_feature_info_txt);
            btnText = (TextView) v.findViewById(R.id.learn_more_txt);
            cardBackgroundImage = (ImageView) v.findViewById(R.id.card_background_images);

        }

        /**
         * Any exception while binding is caught and logged, so a bad resource or missing asset
         * leaves the row partly filled instead of crashing the list.
         */
        public void bindView(AppInfoViewPagerModel item, List payloads) {
            try {
                cardBackgroundImage.setImageResource(item.otherAppsInfoModel.getBackgroundImagePath());
                IconicsImageView v = closeIcon;
                // A new white close-circle icon is built on every bind and replaces whatever the
                // recycled holder showed.
                IconDrawable icon = IconFactory.create(CommunityMaterial.Icon.cmd_close_circle);
                icon.colorRes(R.color.white);
                v.setIcon(icon);

                // Listeners are set again on each bind, so the learn-more click always uses the
                // item bound most recently.
                setListeners(item);

                featureDescription.setText(item.otherAppsInfoModel.getFeature_description());
                featureTitle.setText(item.otherAppsInfoModel.getFeatureTitle());
                Glide.d(context)
                        .o("file:///android_asset/app_features/" + item.otherAppsInfoModel.getFeatureImagePath())
                        .e(CacheStrategy.c)
                        .f()
                        .M(feature_image);


            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        private void setListeners(final AppInfoViewPagerModel item) {
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes to the enclosing item's layout, which is not necessarily the bound
                    // item's layout.
                    appsInfoLayout.close();
                }
            });

            learnMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound item's app model, so the app that opens matches the card
                    // shown.
                    appsInfoLayout.openOurApp(item.otherAppsInfoModel);
                }
            });

        }


        public void unbindView(AppInfoViewPagerModel item) {

        }
    }
}
