package unnamed;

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

    @Override
    public long getIdentifier() {
        return groupId;
    }

    @Override
    public boolean isSelectable() {
        return groupSelectable;
    }
}
