/*
 * Adapts a menu's items to a list view. In expanded mode it lists the menu's non-action items,
 * otherwise its visible items. In both modes it leaves out the menu's expanded item, whose
 * position hiddenIndex is recomputed in the constructor and on each notifyDataSetChanged. getView
 * inflates a row or reuses one, turns on a group divider where a row's group differs from the
 * previous row's, and binds the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public int hiddenIndex = -1;
    public boolean forceShowIcon = false;
    public final boolean expanded;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    public final int itemLayoutRes;

    public MenuItemAdapter(MenuBuilder menuBuilder, LayoutInflater layoutInflater, boolean z, int i) {
        this.expanded = z;
        this.inflater = layoutInflater;
        this.menu = menuBuilder;
        this.itemLayoutRes = i;
        updateHiddenIndex();
    }

    public final void updateHiddenIndex() {
        MenuBuilder menuBuilder = this.menu;
        MenuItemImpl menuItemImpl = menuBuilder.expandedItem;
        if (menuItemImpl != null) {
            // flagActionItems is called before nonActionItems is read, as getItem and getCount
            // also do.
            menuBuilder.flagActionItems();
            ArrayList arrayList = menuBuilder.nonActionItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuItemImpl) arrayList.get(i)) == menuItemImpl) {
                    this.hiddenIndex = i;
                    return;
                }
            }
        }
        // Reached when there is no expanded item or it is not found, so nothing is hidden.
        this.hiddenIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(int i) {
        ArrayList l;
        if (this.expanded) {
            this.menu.flagActionItems();
            l = this.menu.nonActionItems;
        } else {
            l = this.menu.getVisibleItems();
        }
        int i2 = this.hiddenIndex;
        // Positions at or after the hidden item shift by one, so with hiddenIndex 2, position 2
        // reads list index 3.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuItemImpl) l.get(i);
    }

    @Override
    public final int getCount() {
        ArrayList l;
        if (this.expanded) {
            this.menu.flagActionItems();
            l = this.menu.nonActionItems;
        } else {
            l = this.menu.getVisibleItems();
        }
        int i = this.hiddenIndex;
        // The hidden item is not counted, so a list of 5 with one hidden item reports 4.
        return i < 0 ? l.size() : l.size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int i2 = getItem(i).groupId;
        int i3 = i - 1;
        // The first row compares against itself, so it never gets a divider.
        int i4 = i3 >= 0 ? getItem(i3).groupId : i2;
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && i2 != i4);
        ItemView itemView = (ItemView) view;
        if (this.forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        itemView.initialize(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputes the hidden index before observers query count and items again.
        updateHiddenIndex();
        super.notifyDataSetChanged();
    }
}
