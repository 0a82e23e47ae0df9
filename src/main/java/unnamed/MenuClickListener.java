/*
 * Callback for a click on a menu item that returns a boolean to the caller.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;

public interface MenuClickListener {
    boolean onMenuClick(AbstractItem menuItemBase);
}
