/*
 * FastAdapter item that shows one picked image URI in a selection strip. getViewHolder builds the
 * holder: it locates the image view and the remove button and gives the remove icon a white minus
 * glyph. bindView then loads the URI into that image view with Glide, and unbindView clears the
 * load when the row is recycled.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

public final class SelectedImageItem extends AbstractItem{

    public final Uri imageUri;

    public SelectedImageItem(final Uri imageUri) {
        super();
        this.imageUri = imageUri;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.selected_new_image;
    }

    @Override
    public final int getType() {
        // The view id doubles as the item type, which the adapter uses to tell this item's views
        // apart from other item types.
        return R.id.selectednewimage;
    }

    /** The picked picture in the strip cell (as GalleryImageItem loads its cell). */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        SelectedImageViewHolder viewHolder = (SelectedImageViewHolder) holder;
        com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(imageUri).into(viewHolder.selectedImageView);
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        super.unbindView(holder);
        // Clearing cancels any pending Glide request for this view, so a recycled row cannot later
        // receive this item's image.
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).clear(((SelectedImageViewHolder) holder).selectedImageView);
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        SelectedImageViewHolder viewHolder = new SelectedImageViewHolder(v);
        viewHolder.selectedImageView = (ImageView) v.findViewById(R.id.selected_image_view);
        // The remove button is only stored here; no listener is attached to it in this class.
        viewHolder.removeButton = (RelativeLayout) v.findViewById(R.id.remove_selected_btn);
        IconicsImageView removeIcon = (IconicsImageView) v.findViewById(R.id.remove_selected_image);
        IconDrawable icon = IconFactory.create(CommunityMaterial.Icon3.cmd_minus);
        icon.color(androidx.core.content.ContextCompat.getColor(removeIcon.getContext(), android.R.color.white));
        removeIcon.setIcon(icon);
        return viewHolder;
    }
}
