package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One sticker category of the sticker panel (StickerComponentView): its stickers, the drawable
 * shown as its tab icon (iconSource) and its header colour. ItemViewHolder4 mode 13 shows the icon.
 */
public final class StickerSection extends AbstractItem {
    public final List stickers;
    public final int iconSource;
    public final int color;

    public StickerSection(List stickers, int iconSource, int color) {
        this.stickers = stickers;
        this.iconSource = iconSource;
        this.color = color;
    }

    @Override
    public int getType() {
        return R.id.sticker_section_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sticker_section_item;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder4(view, 13);
    }
}
