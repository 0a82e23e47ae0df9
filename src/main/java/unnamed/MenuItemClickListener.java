package unnamed;

import android.view.MenuItem;

/**
 * Single-method listener for menu item clicks, usable as a lambda.
 */
public interface MenuItemClickListener {

  /** Called when a menu item is clicked. */
  boolean onMenuItemClick(MenuItem item);
}
