package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.StickerSettingsOptionEnum;
import com.cv.docscanner.R;

/**
 * One option of the sticker options panel (opacity, blend mode, flip, ...); ItemViewHolder4
 * (variant 15) shows the option's name and icon.
 */
public class StickerSettingsItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final StickerSettingsOptionEnum option;

    public StickerSettingsItem(StickerSettingsOptionEnum option) {
        this.option = option;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pes_list_item_quick_option;
    }

    @Override
    public int getType() {
        return getLayoutRes();
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder4(view, 15);
    }
}
