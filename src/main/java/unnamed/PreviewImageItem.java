/*
 * The preview is one adapter item for each uri. Each bind loads the uri into the page's ImageView
 * with Glide, and the holder keeps that view so no lookup is needed.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cv.bellafen.imagepicker.PickerFullImageDialog;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One page of the picker's full-screen preview (PickerFullImageDialog's pager): the image at uri,
 * shown whole.
 */
public final class PreviewImageItem extends AbstractItem<PreviewImageItem, PreviewImageItem.ViewHolder> {
    public final PickerFullImageDialog dialog;
    public final Uri uri;

    public PreviewImageItem(PickerFullImageDialog dialog, Uri uri) {
        this.dialog = dialog;
        this.uri = uri;
    }

    @Override
    public int getType() {
        // The image view id doubles as the adapter view type of these items.
        return R.id.preview_image;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.full_image_item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // The base class binds first, and then the image request follows.
        super.bindView(holder, payloads);
        // Glide takes its context from the view and loads the uri into that view on each bind, so
        // a recycled page shows the new uri.
        Glide.with(holder.imageView.getContext()).load(uri).into(holder.imageView);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            // The layout's root view itself must be an ImageView, because the holder casts v
            // directly.
            imageView = (ImageView) v;
        }
    }
}
