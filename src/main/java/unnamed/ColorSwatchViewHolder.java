/*
 * Binds a ColorSwatch item to a card view. Picker swatches get an eyedropper icon, and the card is
 * filled with the swatch color. A selected swatch gets a thicker stroke in the secondary theme
 * color. The constructor does not set card and colorIcon, so they must be assigned before bindView
 * runs.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public final class ColorSwatchViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {

    public MaterialCardView card;
    public ImageView colorIcon;

    public ColorSwatchViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindView(IItem item, List list) {
        // The cast throws ClassCastException if the adapter hands this holder any item type other
        // than ColorSwatch.
        ColorSwatch swatch = (ColorSwatch) item;
        if (swatch.showsPicker) {
            colorIcon.setImageDrawable(IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_eyedropper));
            colorIcon.setVisibility(View.VISIBLE);
        } else {
            colorIcon.setVisibility(View.GONE);
        }
        // A failure while applying the color is only logged, so the stroke styling below still
        // runs.
        try {
            card.setCardBackgroundColor(swatch.color);
        } catch (Exception e) {
            Log.e(ColorSwatchViewHolder.class.getSimpleName(), "Error:", e);
        }
        // Selected swatches get a 4dp stroke in the secondary theme color, and others a 2dp stroke
        // in the black_30 resource color; both are converted to pixels through the app config.
        if (swatch.isSelected()) {
            card.setStrokeWidth(DocUtils.dpToPx(4, ModuleAppConfig.instance));
            card.setStrokeColor(ThemeColors.secondaryColor);
        } else {
            card.setStrokeWidth(DocUtils.dpToPx(2, ModuleAppConfig.instance));
            card.setStrokeColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.black_30));
        }
    }

    @Override
    public final void unbindView(IItem item) {
        ColorSwatch swatch = (ColorSwatch) item;
    }
}
