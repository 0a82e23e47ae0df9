/*
 * List row for one dot-style choice in the QR editor. It loads a preview picture from the app's
 * bundled assets and carries the circle, rounded-rectangle and scale values that a click passes
 * on. The adapter creates the holder through getViewHolder, and bindView redraws the preview and
 * highlight whenever the selection changes.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_dots_qr;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class EditDotsItem extends AbstractItem<EditDotsItem, EditDotsItem.ViewHolder> {
    Context context;
    String imgPath;
    Boolean circle, roundRect;
    /**
     * Binding does not use these values. They are handed to the editor when the row is clicked,
     * and compared when a selection is restored.
     */
    Float scale;

    @Override
    public int getType() {
        return R.id.edit_dots;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.edit_dots_item;
    }

    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }


    public static class ViewHolder extends FastAdapter.ViewHolder<EditDotsItem> {
        ImageView imageView;
        FrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.edit_dots_img_view);
            frameLayout = itemView.findViewById(R.id.edit_dots_frame);
        }

        @Override
        public void bindView(EditDotsItem item, List<Object> payloads) {

            Glide.with(item.context).load("file:///android_asset/dots/" + item.imgPath).into(imageView);

            // the selected item is disabled so that tapping it again does nothing
            if (item.isSelected()) {
                item.mEnabled = false;
                frameLayout.setBackgroundResource(R.drawable.qr_type_item_background);
            } else {
                item.mEnabled = true;
                frameLayout.setBackgroundResource(0);
            }
        }

        @Override
        public void unbindView(EditDotsItem item) {
            // Clears the preview so a recycled holder does not show this row's picture before the
            // next load.
            imageView.setImageBitmap(null);
        }
    }

    /**
     * Fills every field and returns the same item, so an entry can be created and set up in one
     * expression.
     */
    public EditDotsItem withImgPath(String imgPath, Context context, Boolean circle, Boolean roundRect, Float scale) {
        this.imgPath = imgPath;
        this.context = context;
        this.circle = circle;
        this.roundRect = roundRect;
        this.scale = scale;

        return this;
    }


}
