/*
 * Builds one color swatch for a FastAdapter list, either a solid color or a gradient preview
 * image. The solid color always paints the inner frame, and a gradient item draws its asset image
 * over it. The selected swatch gets a highlighted border. Because the foreground and background
 * panels enable select-with-item-update, each selection change rebinds the item and refreshes that
 * border.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientColor;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class ColorItem extends AbstractItem {
    /**
     * Default white, which gradient items keep because they never call withSolidColor; it is
     * parsed by Color.parseColor, which throws IllegalArgumentException on a malformed string.
     */
    String color= "#FFFFFF";

    public ColorItem withSolidColor(String color){
        this.color = color;
        return this;
    }

    //the gradient colors
    GradientColor gradientColor;
    //the gradient preview url
    String imgPath;
    //the context
    Context context;
    /**
     * The context is needed only for the Glide load in bindView, so solid items can leave it null.
     */
    public ColorItem withGradientColor(Context context,GradientColor gradientColor, String imgPath){
        this.gradientColor = gradientColor;
        this.imgPath = imgPath;
        this.context = context;
        return this;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getType() {
        // Solid and gradient swatches share this one view type and one layout, which differ only
        // by whether the image is shown.
        return R.id.color_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.edit_qr_color_item;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ColorItem> {
        FrameLayout frameLayout;
        FrameLayout colorBackgroundFrame;
        ImageView gradientImage;
        public ViewHolder(View itemView) {
            super(itemView);
            this.frameLayout = itemView.findViewById(R.id.color);
            this.colorBackgroundFrame = itemView.findViewById(R.id.color_background);
            this.gradientImage= itemView.findViewById(R.id.gradient_image);
        }

        @Override
        public void bindView(@NonNull ColorItem item, @NonNull List<Object> payloads) {
            //set solid color
            frameLayout.setBackgroundColor(Color.parseColor(item.color));

            //check the selected item for change background
            if(item.isSelected()){
                // The current pick is marked disabled and every other swatch enabled, so the
                // enabled flag always follows the selection shown.
                item.mEnabled = false;
                colorBackgroundFrame.setBackgroundResource(R.drawable.qr_type_item_background);
            }else{
                item.mEnabled = true;
                colorBackgroundFrame.setBackgroundResource(R.drawable.edit_qr_color_background);
            }

            //check for gradient path
            if(!TextUtils.isEmpty(item.imgPath)){
                gradientImage.setVisibility(View.VISIBLE);
                Glide.with(item.context).load("file:///android_asset/gradient/"+item.imgPath).into(gradientImage);
            }else{
                gradientImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void unbindView(@NonNull ColorItem item) {
            // Only the solid color is reset here; the gradient image visibility is set again on
            // the next bind.
            frameLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
