/*
 * Click hook for the gallery grid that opens the full-screen preview at the tapped position, with
 * the pager fed from the gallery images.
 */
package com.cv.bellafen.imagepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import unnamed.GalleryImageItem;
import unnamed.GalleryImageViewHolder;

public final class ImageSourceViewBinder extends ClickEventHook {

    public final NewGalleryActivity activity;

    public ImageSourceViewBinder(NewGalleryActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the preview view of a GalleryImageViewHolder receives the click; any other holder gets
     * null and so no hook.
     */
    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof GalleryImageViewHolder) {
            return ((GalleryImageViewHolder) viewHolder).previewView;
        }
        return null;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter adapter, IItem item) {
        activity.showFullscreenDialog(position, NewGalleryActivity.ImageSourceType.GALLERY_IMAGE);
    }

}
