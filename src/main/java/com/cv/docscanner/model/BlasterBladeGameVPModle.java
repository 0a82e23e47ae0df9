/*
 * FastAdapter list item that shows one banner slide described by a BlasterBladeSlideEnum value.
 * The adapter calls getViewHolder to build a holder for the inflated layout. bindView then loads
 * the slide's bundled image into the holder's image view and sets its message as the text.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.views.guide.BlasterBladeGameInfoLayout;

import java.util.List;

import m2.g_2;

public class BlasterBladeGameVPModle extends com.mikepenz.fastadapter.items.a_2<BlasterBladeGameVPModle, BlasterBladeGameVPModle.ViewHolder> {

    BlasterBladeSlideEnum blasterBladeSlideEnum;
    BlasterBladeGameInfoLayout blasterBladeGameInfoLayout;

    public BlasterBladeGameVPModle(BlasterBladeSlideEnum blasterBladeSlideEnum) {
        this.blasterBladeSlideEnum = blasterBladeSlideEnum;
    }

    public BlasterBladeGameVPModle(BlasterBladeSlideEnum blasterBladeSlideEnum, BlasterBladeGameInfoLayout blasterBladeGameInfoLayout) {
        this.blasterBladeSlideEnum = blasterBladeSlideEnum;
        this.blasterBladeGameInfoLayout = blasterBladeGameInfoLayout;
    }

    @Override
    public int getLayoutRes() {
        return 2131558516;
    }

    @Override
    public int getType() {
        // Returning a resource id as the type lets the adapter tell these items apart from other
        // item classes when it reuses views.
        return R.id.blaster_blade_game_vp_id;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends we.b_2.f_2<BlasterBladeGameVPModle> {

        ImageView imageView;
        TextView textView;

        public ViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, and each later bindView call reuses them.
            imageView = view.findViewById(R.id.image_view_for_banner_id);
            textView = view.findViewById(R.id.text_view_for_banner_id);
        }

        @Override
        public void bindView(BlasterBladeGameVPModle item, List<Object> payloads) {
            // Banner images are bundled in the app's assets
            g_2.v(com.cv.bellafen.common.helper.a_2.l()).w("file:///android_asset/game_banners/" + item.blasterBladeSlideEnum.imagePath).s(imageView);
            // The message comes straight from the enum constant, so the item's slide decides both
            // the text and the image.
            textView.setText(item.blasterBladeSlideEnum.message);
        }

        /**
         * Nothing is reset here, so the old image and text stay until the next bindView overwrites
         * them.
         */
        @Override
        public void unbindView(BlasterBladeGameVPModle item) {
        }
    }
}
