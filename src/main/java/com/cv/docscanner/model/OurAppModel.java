/*
 * Shows one of the suite's own apps as a FastAdapter list row. The item holds the host activity
 * and an OurAppEnum. Its ViewHolder fills in the icon, the name, a banner pager with a dot
 * indicator and an install button. On each bind a fresh BannerPagerAdapter is attached and an
 * OkHttp request for the enum's path is queued; the BannerDataListener hands the fetched
 * BannerModel back to that adapter and hides the spinner. The share row and the open label appear
 * only for DOC_SCANNER_IOS, whose share click sends a plain-text chooser intent.
 */
package com.cv.docscanner.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.AutoScrollViewPager;
import com.cv.bellafen.common.enums.OurAppEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.BannerDataListener;
import unnamed.BannerFetchCallback;
import unnamed.BannerPagerAdapter;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.TouchUpDownListener;

public class OurAppModel extends AbstractItem {
    private OurAppEnum ourAppEnum;
    private Activity activity;

    public OurAppModel(Activity activity, OurAppEnum ourAppEnum) {
        this.ourAppEnum = ourAppEnum;
        this.activity = activity;
    }

    /**
     * Static accessor that the ViewHolder uses to read the item's enum; a null argument throws
     * NullPointerException.
     */
    public static OurAppEnum getAppEnumOf(OurAppModel ourAppModel) {
        return ourAppModel.ourAppEnum;
    }

    public static Activity getActivityOf(OurAppModel ourAppModel) {
        return ourAppModel.activity;
    }


    @Override
    public int getType() {
        // Every OurAppModel reports view type 0, so all of them share one pool of recycled
        // holders.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.our_aap_details;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<OurAppModel> {

        AutoScrollViewPager autoScrollViewPager;
        ProgressBar progressBar;
        ImageView logo;
        TextView textView;
        Button installBtn;
        DotsIndicator dotsIndicator;
        LinearLayout shareLayout;
        IconicsImageView shareIcon;

        public ViewHolder(View view) {
            super(view);
            autoScrollViewPager = view.findViewById(R.id.banner_slide);
            progressBar = view.findViewById(R.id.banner_image_progress);
            // itemView was set to this same view by super(view), so this lookup matches the others
            // that use view.
            dotsIndicator = itemView.findViewById(R.id.oa_dots_indicator);
            logo = view.findViewById(R.id.icon);
            textView = view.findViewById(R.id.name);
            installBtn = view.findViewById(R.id.install_app_btn);
            shareLayout = view.findViewById(R.id.share_layout);
            shareIcon = view.findViewById(R.id.share_icon);

            //set icons
            IconDrawable shareIconDrawable = IconFactory.createPrimaryDarkIcon(CommunityMaterial.Icon3.cmd_share_variant);
            // The drawable's colour is set to the white resource before it is placed in the share
            // icon view.
            shareIconDrawable.colorRes(R.color.white);
            shareIcon.setIcon(shareIconDrawable);
        }

        @Override
        public void bindView(OurAppModel item, List<Object> list) {
            logo.setImageResource(item.getAppEnumOf(item).icon);
            // Concatenating with "" turns the value into a String, so the CharSequence form of
            // setText is used whatever type name has.
            textView.setText(item.getAppEnumOf(item).name + "");
            // A new adapter is made on every bind; it starts without banner data and is filled
            // only when the fetch below succeeds.
            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(item.getActivityOf(item), item.getAppEnumOf(item));
            autoScrollViewPager.setAdapter(bannerPagerAdapter);
            dotsIndicator.setViewPager(autoScrollViewPager);

            // start auto scrolling (as BBGameModel does)
            autoScrollViewPager.autoScrollPaused = true;
            // Removing pending message 0 first stops a rebound, recycled holder from stacking
            // several scroll timers; exactly one message is then posted after the pager's
            // interval.
            autoScrollViewPager.scrollHandler.removeMessages(0);
            autoScrollViewPager.scrollHandler.sendEmptyMessageDelayed(0, autoScrollViewPager.interval);
            autoScrollViewPager.setOnTouchUpDownListener(new TouchUpDownListener() {
                @Override
                public void onTouch() {
                }

                @Override
                public void onCancel() {
                }
            });
            BannerDataListener bannerDataListener = new BannerDataListener() {
                @Override
                public void onDataFetchSuccessfull(BannerModel bannerModel) {
                    progressBar.setVisibility(View.GONE);
                    // The listener updates the adapter created in the same bind, and
                    // notifyDataSetChanged makes the pager rebuild its pages from the new model.
                    bannerPagerAdapter.bannerModel = bannerModel;
                    bannerPagerAdapter.notifyDataSetChanged();
                }
            };
            Context context = item.getActivityOf(item);
            OurAppEnum appEnum = item.getAppEnumOf(item);
            BannerModel bannerModel = new BannerModel();
            OkHttpClient client = new OkHttpClient();
            // a client with a 10 MB cache is built here but the request goes through the plain client
            new OkHttpClient.Builder().cache(new Cache(context.getCacheDir(), 10485760L)).build();
            // The URL is the enum's path, and enqueue runs the call off the calling thread.
            // BannerFetchCallback receives the listener, the enum and the empty BannerModel
            // created above.
            client.newCall(new Request.Builder().url(appEnum.path).build())
                    .enqueue(new BannerFetchCallback(context, bannerDataListener, appEnum, bannerModel, false));
            // Only the iOS scanner entry gets the open label and a visible share row; every other
            // entry shows install and hides sharing.
            if(item.ourAppEnum == OurAppEnum.DOC_SCANNER_IOS){
                installBtn.setText(ModuleAppConfig.instance.getString(R.string.open_now));
                shareLayout.setVisibility(View.VISIBLE);
            }else {
                installBtn.setText(ModuleAppConfig.instance.getString(R.string.install_now));
                shareLayout.setVisibility(View.GONE);
            }
            // The listener is set for every item, but it can only be clicked for DOC_SCANNER_IOS,
            // because the row is GONE otherwise.
            shareLayout.setOnClickListener(v -> onShareClick(item, v));
        }

        @Override
        public void unbindView(OurAppModel item) {

        }

        /**
         * Builds a text/plain ACTION_SEND whose body is the localized invitation, a blank line and
         * then the store link, and shows it in a system chooser. The item's activity starts it, so
         * no new-task flag is needed.
         */
        public static void onShareClick(OurAppModel item, View view){
            Context context = item.getActivityOf(item);

            String shareBody = context.getString(R.string.discover_best_ios_scanner_app) + "\n\nhttps://apps.apple.com/app/sample-app/id1000000000";
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_with_friends)));

        }
    }
}
