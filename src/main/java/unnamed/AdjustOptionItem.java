package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.AdjustOptionEnum;
import com.cv.docscanner.R;

import java.util.List;

/** One option (brightness, contrast, ...) of the adjust tool's list: its name and icon. */
public final class AdjustOptionItem extends com.mikepenz.fastadapter.items.AbstractItem<AdjustOptionItem, AdjustOptionItem.Holder> {
    public final AdjustOptionEnum option;

    public AdjustOptionItem(AdjustOptionEnum option) {
        this.option = option;
        withIdentifier(option.ordinal());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pes_list_item_quick_option;
    }

    @Override
    public int getType() {
        return R.id.optionList;
    }

    @Override
    public Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void bindView(Holder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        if (holder.label != null) {
            holder.label.setText(option.getName());
        }
        IconDrawable icon = IconFactory.createSelectableIcon(option.getIcon());
        icon.color(isSelected() ? ThemeColors.secondaryColor : ThemeColors.iconPrimaryColor);
        holder.icon.setImageDrawable(icon);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final ImageView icon;

        public Holder(View view) {
            super(view);
            label = view.findViewById(R.id.label);
            icon = view.findViewById(R.id.image);
        }
    }
}
