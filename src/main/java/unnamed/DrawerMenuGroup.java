package unnamed;

import android.graphics.Color;
import android.view.View;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.List;

/**
 * A titled group of the home screen's drawer that expands to show its entries (materialdrawer's
 * ExpandableDrawerItem). groupId is the key MainMenuClickListener dispatches on.
 */
public class DrawerMenuGroup extends ExpandableDrawerItem {
    public long groupId;
    public boolean groupSelectable = true;
    /** Entries set directly; when null the ones given to addSubItems are shown. */
    public List subItems;

    public void setTitleRes(int titleRes) {
        withName(titleRes);
    }

    public void addSubItems(IDrawerItem... items) {
        withSubItems(items);
    }

    @Override
    public List<IDrawerItem> getSubItems() {
        return subItems != null ? subItems : super.getSubItems();
    }

    /** The group's arrow, drawn with the app's icon font (materialdrawer's own icon font is not in the app's assets). */
    @Override
    public ViewHolder getViewHolder(View view) {
        ViewHolder holder = super.getViewHolder(view);
        holder.arrow.setImageDrawable(new IconicsDrawable(view.getContext(), CommunityMaterial.Icon.cmd_chevron_down).sizeDp(16).paddingDp(2).color(Color.BLACK));
        return holder;
    }

    @Override
    public long getIdentifier() {
        return groupId;
    }

    @Override
    public boolean isSelectable() {
        return groupSelectable;
    }
}
