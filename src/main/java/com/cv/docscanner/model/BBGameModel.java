/*
 * A FastAdapter list item that advertises one fixed game with an auto-scrolling banner pager, a
 * logo, a name and an install button. The pager's images are listed at bind time from the
 * game_banners asset folder and passed to a new BannerPagerAdapter through a BannerModel. The
 * holder is static, so it reaches the item's Activity through getActivity.
 */
package com.cv.docscanner.model;

import android.app.Activity;
import android.content.Context;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BannerPagerAdapter;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.TouchUpDownListener;

public class BBGameModel extends AbstractItem {


    private Activity activity;

    /**
     * ourAppEnum is not stored. bindView always shows OurAppEnum.BB_GAME.
     */
    public BBGameModel(Activity actv, OurAppEnum ourAppEnum) {
        this.activity = actv;
    }



    @Override
    public int getLayoutRes() {
        return R.layout.our_game_details;
    }

    @Override
    public int getType() {
        return R.id.bb_game_parent;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Static nested holder with no link to an outer instance. The Activity is read from the bound
     * item through getActivity.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<BBGameModel> {

        AutoScrollViewPager autoScrollViewPager;
        DotsIndicator dotsIndicator;
        ImageView logo;
        TextView textView;
        ProgressBar progressBar;
        Button installBtn;
        LinearLayout shareLayout;
        IconicsImageView shareIcon;

        public ViewHolder(View view) {
            super(view);
            autoScrollViewPager = view.findViewById(R.id.bb_banner_slide);
            progressBar = view.findViewById(R.id.bb_banner_image_progress);
            dotsIndicator = itemView.findViewById(R.id.bb_dots_indicator);
            logo = view.findViewById(R.id.bb_icon);
            textView = view.findViewById(R.id.bb_name);
            installBtn = (Button) view.findViewById(R.id.bb_install_app_btn);
            shareLayout = view.findViewById(R.id.bb_share_layout);
            shareIcon = (IconicsImageView) view.findViewById(R.id.bb_share_icon);
            // The white share icon is set once when the holder is created, not on every bind.
            IconDrawable iconDrawable = IconFactory.create(CommunityMaterial.Icon3.cmd_share_variant);
            iconDrawable.colorRes(R.color.white);
            shareIcon.setIcon(iconDrawable);
        }

        public void bindView(BBGameModel item, List payloads) {
            logo.setImageResource(OurAppEnum.BB_GAME.icon);
            textView.setText("" + OurAppEnum.BB_GAME.name);

            // A fresh adapter is created on each bind, so the pager never keeps banners from an
            // earlier binding.
            BannerPagerAdapter ourAppBannerAdapter = new BannerPagerAdapter(BBGameModel.getActivity(item), OurAppEnum.BB_GAME);

            autoScrollViewPager.setAdapter(ourAppBannerAdapter);
            dotsIndicator.setViewPager(autoScrollViewPager);
            // start auto scrolling
            autoScrollViewPager.autoScrollPaused = true;
            // Clears any pending scroll message before posting a new one, so repeated binds do not
            // stack several scroll timers. The first scroll is delayed by the pager's interval.
            autoScrollViewPager.scrollHandler.removeMessages(0);
            autoScrollViewPager.scrollHandler.sendEmptyMessageDelayed(0, autoScrollViewPager.interval);

            // The touch callbacks are empty, so touching the pager triggers no action here.
            autoScrollViewPager.setOnTouchUpDownListener(new TouchUpDownListener() {
                @Override
                public void onTouch() {

                }

                @Override
                public void onCancel() {

                }
            });

            installBtn.setText(ModuleAppConfig.instance.getString(R.string.install_now));
            // The share control is always hidden for this item.
            shareLayout.setVisibility(View.GONE);

            Context context = BBGameModel.getActivity(item);
            BannerModel bannerModel = new BannerModel();
                // The package name is fixed, independent of the enum passed to the constructor.
                bannerModel.setPackageName("com.bellafen.blasterblade");

            String[] files = null;
            try {
                files = context.getAssets().list("game_banners");
                if (files != null && files.length > 0) {
                    ArrayList<String> imagePathList = new ArrayList<>();
                    for (String file : files) {
                        imagePathList.add("file:///android_asset/game_banners/" + file);
                    }
                    bannerModel.setImagePathList(imagePathList);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            ourAppBannerAdapter.bannerModel = bannerModel;
            // The model is assigned after the adapter is already attached to the pager, so
            // notifyDataSetChanged is needed to make the pager rebuild its pages.
            ourAppBannerAdapter.notifyDataSetChanged();
        }


        public void unbindView(BBGameModel item) {

        }
    }

    public static Activity getActivity(BBGameModel item) {
        return item.activity;
    }
}
