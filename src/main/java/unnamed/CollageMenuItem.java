package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.collage.ModelEnum;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One entry of the collage screen's bottom menu: its icon and the collage action (type) that
 * CollageMenuClickListener runs for it.
 */
public class CollageMenuItem extends AbstractItem<CollageMenuItem, CollageMenuItem.ViewHolder> {
    public final MaterialIcon icon;
    public final ModelEnum type;

    public CollageMenuItem(MaterialIcon icon, ModelEnum type) {
        this.icon = icon;
        this.type = type;
    }

    @Override
    public int getType() {
        return R.id.collage_menu_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // A selected entry shows its icon in the accent colour.
        IconDrawable drawable = IconFactory.create(icon);
        if (isSelected()) {
            drawable.color(ThemeColors.secondaryColor);
        }
        holder.iconView.setImageDrawable(drawable);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        public ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.bottom_list_image);
        }
    }
}
