package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.WaterMarkTypeOptions;
import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One option of a tool menu: the option's icon over its name. A selected option is drawn in the
 * accent colour, marked by a bar under it when showIndicator is set, and by a check mark when it is
 * checkable. Subclasses for other rows override the layout, type and view holder.
 */
public class OptionMenuItem extends AbstractItem<OptionMenuItem, RecyclerView.ViewHolder> {

    public IconMenuItem option;
    /** The option is live (entries built from a data model start active). */
    public boolean isActive;
    /** The option is listed in a submenu rather than in the top menu. */
    public boolean inSubMenu;
    public boolean showIndicator = true;
    public boolean checkable;

    public OptionMenuItem() {
    }

    public OptionMenuItem(IconMenuItem option) {
        this.option = option;
    }

    /** The bottom-sheet entry this row shows; none for a plain option. */
    public BottomSheetMenuItem getBSDataModel() {
        return null;
    }

    public WaterMarkTypeOptions asWaterMarkTypeOptions() {
        return (WaterMarkTypeOptions) option;
    }

    public CommonMenuEnums getMenuEnum() {
        return (CommonMenuEnums) option;
    }

    @Override
    public int getType() {
        return R.id.menu_item2_container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.menu_item2_layout;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<OptionMenuItem> {

        final ImageView icon;
        final ImageView check;
        final TextView label;
        final View indicator;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.menu_item2_icon);
            check = view.findViewById(R.id.menu_item2_check);
            label = view.findViewById(R.id.menu_item2_label);
            indicator = view.findViewById(R.id.menu_item2_indicator);
        }

        @Override
        public void bindView(OptionMenuItem item, List<Object> payloads) {
            boolean selected = item.isSelected();
            int color = selected ? ThemeColors.secondaryColor : ThemeColors.iconPrimaryColor;
            if (item.option != null) {
                label.setText(item.option.getDisplayName());
                if (item.option.getIcon() != null) {
                    icon.setImageDrawable(new IconDrawable(icon.getContext(), item.option.getIcon()).color(color));
                }
            }
            label.setTextColor(color);
            indicator.setVisibility(selected && item.showIndicator ? View.VISIBLE : View.INVISIBLE);
            check.setVisibility(selected && item.checkable ? View.VISIBLE : View.GONE);
            if (item.checkable) {
                check.setImageDrawable(new IconDrawable(check.getContext(), CommunityMaterial.Icon.cmd_check).color(color));
            }
        }

        @Override
        public void unbindView(OptionMenuItem item) {
            label.setText(null);
            icon.setImageDrawable(null);
            check.setImageDrawable(null);
        }
    }
}
