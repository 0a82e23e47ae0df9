/*
 * Row holder for watermark color choices. Each bind draws a 2dp stroke on the selected item, then
 * either shows the eyedropper on the card's original background or fills the card with the fixed
 * color.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

public final class WatermarkColorViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {
    /**
     * The constructor does not set card or icon, so both must be assigned before bindView runs.
     */
    public MaterialCardView card;
    public IconicsImageView icon;
    /**
     * Holds the card's background from its layout, so the custom entry can restore it after this
     * holder has shown a fixed color.
     */
    private ColorStateList defaultCardBackground;

    public WatermarkColorViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bindView(IItem item, List payloads) {
        WatermarkColorItem colorItem = (WatermarkColorItem) item;

        IconicsImageView icon = this.icon;
        boolean isSelected = colorItem.isSelected();
        WaterMarkDataModel.WatermarkColor watermarkColor = colorItem.watermarkColor;
        MaterialCardView card = this.card;
        // Captured on the first bind, before any color is applied, so it holds the original
        // background even when the first item is a fixed color.
        if (defaultCardBackground == null) {
            defaultCardBackground = card.getCardBackgroundColor();
        }

        if (isSelected) {
            // The stroke is set on every bind because a recycled holder keeps the previous item's
            // width.
            card.setStrokeWidth(DocUtils.dpToPx(2, card.getContext()));
        } else {
            card.setStrokeWidth(0);
        }
        // The custom color shows an eyedropper icon and restores the card's original background, while
        // fixed colors hide the icon and set their color.
        if (watermarkColor == WaterMarkDataModel.WatermarkColor.CUSTOM) {
            icon.setImageDrawable(IconFactory.createAccentIcon(CommunityMaterial.Icon.cmd_eyedropper));
            icon.setVisibility(View.VISIBLE);
            card.setCardBackgroundColor(defaultCardBackground);
        } else {
            icon.setVisibility(View.GONE);
            card.setCardBackgroundColor(watermarkColor.color.getRGB());
        }
    }

    @Override
    public final void unbindView(IItem item) {
        WatermarkColorItem colorItem = (WatermarkColorItem) item;
    }
}
