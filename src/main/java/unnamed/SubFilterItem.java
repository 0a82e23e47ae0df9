package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.SubFilterUIItemEnum;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

/**
 * One entry of the colour filter panel's sub-filter row (ColorFilterFragment): a strength preset
 * of the current filter (filterStrength set; intensity is its name) or a fixed entry (itemType,
 * e.g. SETTING, which shows or hides the sliders). description is the filter the preset belongs to.
 */
public class SubFilterItem extends AbstractItem<SubFilterItem, SubFilterItem.ViewHolder> {
    public SubFilterUIItemEnum itemType;
    public FilterStrengthEnum filterStrength;
    public String intensity;
    public String description;

    public SubFilterItem(SubFilterUIItemEnum itemType, FilterStrengthEnum filterStrength, String intensity, String description) {
        this.itemType = itemType;
        this.filterStrength = filterStrength;
        this.intensity = intensity;
        this.description = description;
        refresh();
    }

    /** Keeps the adapter identifier in step with what the entry stands for after its fields change. */
    public void refresh() {
        withIdentifier(filterStrength != null ? filterStrength.ordinal() : -1 - (itemType != null ? itemType.ordinal() : 0));
    }

    @Override
    public int getType() {
        return R.id.sub_filter_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sub_filter_item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<SubFilterItem> {
        public final IconicsImageView icon;
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.sub_filter_icon);
            text = view.findViewById(R.id.sub_filter_text);
        }

        @Override
        public void bindView(SubFilterItem item, List<Object> payloads) {
            MaterialIcon materialIcon = item.filterStrength != null ? item.filterStrength.getIconDrawable()
                    : (item.itemType != null ? item.itemType.getIconDrawable() : null);
            icon.setIcon(materialIcon != null ? IconFactory.createSelectableIcon(materialIcon) : null);
            text.setText(item.intensity);
            itemView.setContentDescription(item.description);
            itemView.setSelected(item.isSelected());
        }

        @Override
        public void unbindView(SubFilterItem item) {
            text.setText(null);
        }
    }
}
