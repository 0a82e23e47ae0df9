package com.cv.bellafen.imagepicker;

import android.view.View;

import androidx.recyclerview.widget.s;

import unnamed.GalleryImageItem;
import unnamed.GalleryImageViewHolder;
import unnamed.ViewHolderBinder;
import unnamed.g14;

/**
 * Binds the preview view of gallery grid cells. Tapping it opens the full-screen dialog at that
 * cell's position in gallery mode.
 */
public final class ImageSourceViewBinder extends ViewHolderBinder<GalleryImageItem, s> {

    public final NewGalleryActivity activity;

    public ImageSourceViewBinder(NewGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View findActionView(s viewHolder) {
        // Other holder types yield null, so they get no preview action.
        if (viewHolder instanceof GalleryImageViewHolder) {
            return ((GalleryImageViewHolder) viewHolder).previewView;
        }
        return null;
    }

    @Override
    public final void onItemAction(View view, int position, g14 adapter, GalleryImageItem item) {
        activity.showFullscreenDialog(position, NewGalleryActivity.ImageSourceType.GALLERY_IMAGE);
    }

}
