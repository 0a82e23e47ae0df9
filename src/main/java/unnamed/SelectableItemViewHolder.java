/*
 * FastAdapter view holder that shows a WaterMarkItem in a selectable card. bindView picks text or
 * picture: it shows the label for text items and loads the image with Glide for image items. It
 * then sets the check and menu icons and the selected or unselected look. Each branch sets
 * visibility and stroke both ways, so a recycled holder keeps nothing from the item it showed
 * before.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

public final class SelectableItemViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {
    public MaterialCardView card;
    public ImageView image;
    public TextView label;
    public IconicsImageView iconView;
    public FrameLayout selectedOverlay;
    public ImageView checkIcon;
    public ImageView menuIcon;

    /**
     * The constructor leaves every view field unset, so they must all be assigned before bindView
     * runs.
     */
    public SelectableItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(IItem item, List payloads) {
        WaterMarkItem waterMarkItem = (WaterMarkItem) item;
        MaterialCardView card1 = this.card;
        TextView label1 = this.label;
        ImageView checkIcon1 = this.checkIcon;
        ImageView image1 = this.image;

        // Image items load their picture, the others show their title
        if (!waterMarkItem.isImage) {
            label1.setText(waterMarkItem.text);
            label1.setVisibility(View.VISIBLE);
            image1.setVisibility(View.GONE);
        } else {
            String gridIcon = waterMarkItem.imagePath;
            // A cropped copy wins only when both a crop rect and a non-empty cropped path exist;
            // with a crop rect but an empty cropped path, the original imagePath loads.
            if (waterMarkItem.cropRect != null && !TextUtils.isEmpty(waterMarkItem.croppedPath)) {
                gridIcon = waterMarkItem.croppedPath;
            }
            Glide.with(image1.getContext()).load(gridIcon).into(image1);

            label1.setVisibility(View.GONE);
            image1.setVisibility(View.VISIBLE);
        }

        // The iconics view is hidden for every item, whatever its type.
        iconView.setVisibility(View.GONE);

        // Setup check icon
        IconDrawable checkIconDrawable = new IconDrawable(checkIcon1.getContext(), CommunityMaterial.Icon.cmd_check_circle);
        // The check drawable is rebuilt on each bind; whether it shows depends on the selection
        // branch below.
        checkIconDrawable.color(ThemeColors.secondaryColor);
        checkIcon1.setImageDrawable(checkIconDrawable);

        // Menu icon is greyed out for disabled items
        menuIcon.setImageDrawable(IconFactory.createColoredIcon(!waterMarkItem.isSelectable() ? R.color.zui_color_disabled : R.color.black, CommunityMaterial.Icon.cmd_dots_vertical));

        // Handle selection state
        if (waterMarkItem.isSelected()) {
            selectedOverlay.setVisibility(View.VISIBLE);
            card1.setStrokeColor(ThemeColors.secondaryColor);
            checkIcon1.setVisibility(View.VISIBLE);
        } else {
            selectedOverlay.setVisibility(View.GONE);
            card1.setStrokeColor(ResourceHelper.getColor(R.color.md_grey_500));
            checkIcon1.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbindView(IItem item) {
        // Unbinding does nothing beyond casting, so Glide requests and views are left as they are.
        WaterMarkItem waterMarkItem = (WaterMarkItem) item;
    }
}
