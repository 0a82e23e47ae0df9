/*
 * A FastAdapter list item that shows a single ad banner image. The holder loads the image path
 * from AdsBannerDataModel with Glide as a bitmap and cross-fades it in.
 */
package com.cv.docscanner.model;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.ErrorLogger;

public class BannerImageAdapter extends AbstractItem {


    /**
     * Public and mutable. bindView reads its image path each time the row is bound.
     */
    public AdsBannerDataModel adsBannerDataModel;

    public BannerImageAdapter(AdsBannerDataModel bannerDataModel) {
        this.adsBannerDataModel = bannerDataModel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.banner_image_adapter_layout;
    }

    @Override
    public int getType() {
        return R.id.ads_image_parent;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<BannerImageAdapter> {

        ImageView adsImageView;

        public ViewHolder(View view) {
            super(view);
            adsImageView = view.findViewById(R.id.ads_image);
        }

        public void bindView(BannerImageAdapter item, List payloads) {
            try {
                // Decodes in ARGB_8888 and shows image_not_found if loading fails. Disk caching is
                // off, so each load after the memory cache has been cleared fetches from the
                // source again.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(adsImageView.getContext())
                        .asBitmap()
                        .load(item.adsBannerDataModel.getImagePath())
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .error(R.drawable.image_not_found)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                BitmapTransitionOptions transitionOptions = BitmapTransitionOptions.withCrossFade();
                // The cross-fade runs each time the request completes. Exceptions thrown while
                // building the request are logged instead of thrown.
                requestBuilder.transition(transitionOptions).into(adsImageView);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        public void unbindView(BannerImageAdapter item) {

        }
    }
}
