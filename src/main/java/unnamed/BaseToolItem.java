/*
 * Binds one text-settings option into a recycler row: getViewHolder looks up the row's image and
 * label views once, and bindView fills them from the option each time the row is shown.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.TextSettingsOptionEnum;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * A tool of the text editor's option bars: the option's icon (and its name where the layout has a
 * label). Each layout is its own view type.
 */
public class BaseToolItem extends AbstractItem<BaseToolItem, BaseToolItem.ViewHolder> {
    public final TextSettingsOptionEnum option;

    public BaseToolItem(TextSettingsOptionEnum option) {
        this.option = option;
    }

    @Override
    public int getType() {
        return getLayoutRes();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pes_list_item_quick_option;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The icon is wrapped by IconFactory.createSelectableIcon; it is skipped when the layout
        // has no image view or the option has no icon.
        if (holder.image != null && option.icon != null) {
            holder.image.setImageDrawable(IconFactory.createSelectableIcon(option.icon));
        }
        // The option's name is a string resource id, and -1 marks an option without one, so the
        // label is then left untouched.
        if (holder.label != null && option.name != -1) {
            holder.label.setText(option.name);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;

        public ViewHolder(View view) {
            super(view);
            // findViewById gives null when the layout lacks that id, which is why bindView checks
            // both views.
            image = view.findViewById(R.id.image);
            label = view.findViewById(R.id.label);
        }
    }
}
