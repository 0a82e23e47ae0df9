/*
 * One cell of a gallery picker list. getViewHolder looks up the cell's views once and prepares a
 * broken-image placeholder and a white expand icon. bindView loads imageUri with Glide and decides
 * whether the cell is shown as selected. A cell counts as selected when its URI equals the URI of
 * a SelectedImageItem in the picker's selectedImagesAdapter. The picker is the activity field or,
 * when that field is null, the activity behind the view's context.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

public final class GalleryImageItem extends AbstractItem {

    public long imageId;
    public Uri imageUri;
    public NewGalleryActivity activity;

    public GalleryImageItem() {
    }


    @Override
    public int getType() {
        return R.id.image_new_list;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_new_list;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        // Views are looked up once here and kept on the holder, so bindView does no view lookups.
        GalleryImageViewHolder viewHolder = new GalleryImageViewHolder(v);
        // openImage is not stored on the holder; its only use is receiving the expand icon below.
        IconicsImageView openImage = v.findViewById(R.id.open_img);
        viewHolder.imageView = v.findViewById(R.id.image);
        viewHolder.selectedOverlay = v.findViewById(R.id.image_selected);
        viewHolder.cardView = v.findViewById(R.id.card_view);
        viewHolder.expandButton = v.findViewById(R.id.image_expend_button);
        viewHolder.unselectImage = v.findViewById(R.id.unselect_img);
        viewHolder.selectText = v.findViewById(R.id.select_img);
        // Built once per holder and reused on every bind as Glide's error drawable: a grey icon
        // 64dp in size with 16dp padding.
        IconDrawable brokenIcon = new IconDrawable(ModuleAppConfig.instance);
        brokenIcon.icon(CommunityMaterial.Icon2.cmd_image_broken_variant);
        brokenIcon.colorRes(R.color.grey_700);
        brokenIcon.sizeDp(64);
        brokenIcon.paddingDp(16);
        viewHolder.brokenImageIcon = brokenIcon;
        IconDrawable expandIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_arrow_expand);
        expandIcon.color(androidx.core.content.ContextCompat.getColor(openImage.getContext(), android.R.color.white));
        openImage.setIcon(expandIcon);
        return viewHolder;
    }

    /** The image (the broken-image icon when it fails) and whether the picker's strip holds it. */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        GalleryImageViewHolder viewHolder = (GalleryImageViewHolder) holder;
        com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(imageUri).error(viewHolder.brokenImageIcon).into(viewHolder.imageView);
        boolean selected = false;
        // the picker that shows the cell (the loader does not set activity)
        NewGalleryActivity host = activity;
        // Reached only when the field is null and the context resolves to a NewGalleryActivity;
        // otherwise host stays null and the cell shows as unselected.
        if (host == null && ActivityUtils.findActivity(viewHolder.itemView.getContext()) instanceof NewGalleryActivity) {
            host = (NewGalleryActivity) ActivityUtils.findActivity(viewHolder.itemView.getContext());
        }
        if (host != null) {
            for (Object picked : host.selectedImagesAdapter.getAdapterItems()) {
                // A null imageUri never matches, so such a cell stays unselected; items in the
                // strip that are not SelectedImageItem are skipped.
                if (picked instanceof SelectedImageItem && imageUri != null && imageUri.equals(((SelectedImageItem) picked).imageUri)) {
                    selected = true;
                    break;
                }
            }
        }
        // A selected cell shows the overlay and the select label and hides the unselect icon, and
        // an unselected cell does the reverse. All three are set on every bind because holders are
        // recycled between items.
        viewHolder.selectedOverlay.setVisibility(selected ? View.VISIBLE : View.GONE);
        viewHolder.selectText.setVisibility(selected ? View.VISIBLE : View.GONE);
        viewHolder.unselectImage.setVisibility(selected ? View.GONE : View.VISIBLE);
    }
}
