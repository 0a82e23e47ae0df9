/*
 * Bottom-sheet grid menu entry that wraps a BottomSheetMenuItem and reports the grid layout and
 * grid container id as its layout and type. It also builds a BSGridViewHolder whose image, text
 * and online-status views are bound from the inflated row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

public final class BSMenuEntry extends OptionMenuItem {
    public BottomSheetMenuItem dataModel;

    public BSMenuEntry(BottomSheetMenuItem bottomSheetMenuItem) {
        dataModel = bottomSheetMenuItem;
        isActive = true;
    }

    /**
     * Leaves dataModel null and does not set isActive, so getBSDataModel returns null for entries
     * built this way.
     */
    public BSMenuEntry() {

    }

    @Override 
    public final BottomSheetMenuItem getBSDataModel() {
        return dataModel;
    }

    @Override 
    public final int getLayoutRes() {
        return R.layout.bottomsheetbuilder_grid_adapter_custom;
    }

    @Override
    public final int getType() {
        return R.id.bs_grid_container;
    }

    @Override 
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View v) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder vh = new BSGridViewHolder(v);
        ((BSGridViewHolder) vh).imageView = (AppCompatImageView) v.findViewById(R.id.imageView);
        ((BSGridViewHolder) vh).textView = (TextView) v.findViewById(R.id.textView);
        ((BSGridViewHolder) vh).onlineImage = (IconicsImageView) v.findViewById(R.id.online_img);
        ((BSGridViewHolder) vh).onlineImage.setIcon(IconFactory.createColoredIcon(R.color.green_500, CommunityMaterial.Icon.cmd_circle));
        return vh;
    }

}
