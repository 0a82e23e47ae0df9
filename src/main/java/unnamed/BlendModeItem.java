package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.cv.docscanner.R;

/**
 * One blend mode of an editor option list (sticker and text blending); ItemViewHolder4 (variant 10)
 * shows its name and icon.
 */
public final class BlendModeItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final ImageBlendModesEnum blendMode;

    public BlendModeItem(ImageBlendModesEnum blendMode) {
        this.blendMode = blendMode;
        // The mode is the identifier, so FastAdapter.getPosition finds the row of a mode.
        withIdentifier(blendMode.ordinal());
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_list_item_quick_option;
    }

    @Override
    public final int getType() {
        return R.id.label;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder4(view, 10);
    }
}
