/*
 * Grid cell holder for an image group: bindView shows the group's first file as a Glide thumbnail
 * and marks selection with an overlay and a stroke color. The four view fields are public and are
 * not set by the constructor, so they must be assigned before bindView runs. Clicks and unbinding
 * do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.IItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageGridViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> implements View.OnClickListener {


    public RelativeLayout container;
    public MaterialCardView cardView;
    public View checkOverlay;
    public AppCompatImageView thumbnail;

    public ImageGridViewHolder(View itemView) {
        super(itemView);
    }



    @Override
    public final void bindView(IItem item, List payloads) {
        // The unchecked cast means this holder accepts only ImageGroupItem items; any other IItem
        // throws ClassCastException.
        ImageGroupItem holder = (ImageGroupItem) item;
        MaterialCardView cardView = this.cardView;
        ArrayList images = holder.images;
        // An empty group loads no image, so the thumbnail is cleared instead.
        if (!images.isEmpty()) {
            File file = ((FileDataModel) images.get(0)).getFile();
            // The signature from DocScannerUtils2.fileCacheKey becomes part of Glide's cache key
            // for this load.
            com.bumptech.glide.Glide.with(ModuleAppConfig.instance).load(file).signature(DocScannerUtils2.fileCacheKey(file)).into(thumbnail);
        } else {
            com.bumptech.glide.Glide.with(ModuleAppConfig.instance).clear(thumbnail);
            // Clearing through Glide also cancels a pending load on this reused view, so an
            // earlier request cannot fill it later.
            thumbnail.setImageDrawable(null);
        }
        boolean selected = holder.isSelected();
        View checkOverlay = this.checkOverlay;
        if (selected) {
            checkOverlay.setVisibility(View.VISIBLE);
            cardView.setStrokeColor(ThemeColors.secondaryColor);
            // Returning here stops the grey unselected stroke below from replacing the selected
            // state.
            return;
        }
        checkOverlay.setVisibility(View.GONE);
        cardView.setStrokeColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.grey_700));
    }



    @Override
    public final void onClick(View v) {

    }


    @Override
    public final void unbindView(IItem item) {
    }
}
