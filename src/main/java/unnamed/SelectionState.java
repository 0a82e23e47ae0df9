package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** Menu updates of a selection mode: which actions the current selection offers. */
public final class SelectionState {

    private SelectionState() {
    }

    /** Shows or hides the menu item with that id; a menu without it is left as it is. */
    public static void setMenuItemVisible(int itemId, Menu menu, boolean visible) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
