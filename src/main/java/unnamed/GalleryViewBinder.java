/*
 * Attaches click handling to two kinds of rows in NewGalleryActivity, chosen by viewType: 0 for
 * gallery images, and any other value for already-selected images. onBind supplies the view to
 * listen on, and onClick routes the tap back to the activity.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.mikepenz.fastadapter.IItem;

public final class GalleryViewBinder
extends com.mikepenz.fastadapter.listeners.ClickEventHook {
    public final NewGalleryActivity activity;
    public final int viewType;

    public GalleryViewBinder(NewGalleryActivity newGalleryActivity, int viewType) {
        this.viewType = viewType;
        this.activity = newGalleryActivity;
    }

    @Override
    public final View onBind(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        View view;
        int mode = this.viewType;
        switch (mode) {
            default: {
                view = null;
                // A holder of the wrong type yields null, so that row gets no click view from this
                // hook.
                if (!(holder instanceof SelectedImageViewHolder)) break;
                view = ((SelectedImageViewHolder)holder).clickView;
                break;
            }
            case 0: {
                view = null;
                if (!(holder instanceof GalleryImageViewHolder)) break;
                view = ((GalleryImageViewHolder)holder).clickView;
            }
        }
        return view;
    }

    @Override
    public final void onClick(View view, int position, com.mikepenz.fastadapter.FastAdapter adapter, IItem item) {
        int mode = this.viewType;
        NewGalleryActivity newGalleryActivity = this.activity;
        switch (mode) {
            case 0: {
                // The cast assumes the item matches viewType, and a mismatched item throws
                // ClassCastException; mode 0 toggles selection of the tapped image at its
                // position.
                GalleryImageItem galleryImageItem = (GalleryImageItem)item;
                view.getClass();
                NewGalleryActivity.toggleImageSelection(newGalleryActivity, galleryImageItem, position);
                break;
            }
            default: {
                SelectedImageItem selectedImage = (SelectedImageItem)item;
                view.getClass();
                // Selected images are removed by their adapter position.
                newGalleryActivity.removeSelectedImageAt(position);
            }
        }
    }
}
