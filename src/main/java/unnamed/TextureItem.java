/*
 * A FastAdapter row for one text-sticker texture. The constructor wraps the resource id in an
 * ImageTextureModel. getViewHolder builds a ViewHolder that finds the marker_color ImageView.
 * bindView draws the resource on that view, or nothing for -1, and copies the item's selection
 * state onto it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * TextMenuComponentView's TEXTURE row: one texture a text sticker can be
 * filled with, a drawable resource id or -1 for none, shown as a swatch.
 */
public final class TextureItem extends AbstractItem<TextureItem, TextureItem.ViewHolder> {
    public final ImageTextureModel texture;

    public TextureItem(int resourceId) {
        this.texture = new ImageTextureModel(resourceId);
    }

    @Override
    public int getType() {
        return R.id.marker_color;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pes_water_marker_color_model;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends FastAdapter.ViewHolder<TextureItem> {
        public final ImageView swatch;

        public ViewHolder(View view) {
            super(view);
            swatch = view.findViewById(R.id.marker_color);
        }

        @Override
        public void bindView(TextureItem item, List<Object> payloads) {
            // -1 (no texture) shows an empty swatch.
            if (item.texture.resourceId == -1) {
                swatch.setImageDrawable(null);
            } else {
                swatch.setImageResource(item.texture.resourceId);
            }
            // This runs on every bind, because a reused holder would otherwise keep the selected
            // state of the row it last showed.
            swatch.setSelected(item.isSelected());
        }

        @Override
        public void unbindView(TextureItem item) {
            // Clearing the drawable when the row is unbound stops a recycled holder from briefly
            // showing the previous row's texture.
            swatch.setImageDrawable(null);
        }
    }
}
