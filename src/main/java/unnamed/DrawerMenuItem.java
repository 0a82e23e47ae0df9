package unnamed;

import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;

/**
 * One entry of the home screen's drawer (materialdrawer's SecondaryDrawerItem). itemId is the key
 * MainMenuClickListener dispatches on; level 2 indents the entry under its group.
 */
public class DrawerMenuItem extends SecondaryDrawerItem {
    public long itemId;
    public boolean selectable = true;
    public int level = 1;

    public void setNameRes(int nameRes) {
        withName(nameRes);
    }

    public void setIcon(IconDrawable icon) {
        withIcon(icon);
    }

    @Override
    public long getIdentifier() {
        return itemId;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public int getLevel() {
        return level;
    }
}
