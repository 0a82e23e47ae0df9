/*
 * Keeps a search controller in step with a search menu item's action view. Expanding marks the
 * controller expanded, notifies the callbacks and the optional listener, resets the query to empty
 * and hides every other item in the menu. Collapsing clears the flag, notifies the callbacks,
 * hides the overlay and rebuilds the options menu.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cv.bellafen.common.activity.BaseActivity;

public final class SearchViewListener implements MenuItem.OnActionExpandListener {
   public final boolean clearOnExpand;
   public final Menu menu;
   public final MenuItem searchItem;
   public final SearchHistoryCallback searchController;
   public final SearchCallbacks callbacks;
   public final BaseActivity activity;

   public SearchViewListener(SearchHistoryCallback searchController, SearchCallbacks callbacks, boolean clearOnExpand, Menu menu, MenuItem searchItem, BaseActivity activity) {
      this.searchController = searchController;
      this.callbacks = callbacks;
      this.clearOnExpand = clearOnExpand;
      this.menu = menu;
      this.searchItem = searchItem;
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemActionCollapse(MenuItem item) {
      SearchHistoryCallback controller = this.searchController;
      controller.expanded = false;
      this.callbacks.onCollapse();
      View overlay = (View)controller.overlayView;
      if (overlay != null) {
         // The value 8 is View.GONE.
         overlay.setVisibility(8);
      }

      // Rebuilding the options menu is the only step in this class that can undo the hiding done
      // on expand.
      this.activity.invalidateOptionsMenu();
      // Returning true lets the action view collapse.
      return true;
   }

   @Override
   public final boolean onMenuItemActionExpand(MenuItem item) {
      SearchHistoryCallback controller = this.searchController;
      controller.expanded = true;
      this.callbacks.onExpand();
      SearchCallbacks listener = (SearchCallbacks)controller.listener;
      if (listener != null) {
         listener.onSearchStart();
      }

      // The query is reset to empty before the other items are hidden, and clearOnExpand is passed
      // through unchanged.
      controller.updateQuery("", this.clearOnExpand);

      // Hide every other menu item while the search view is open
      for (int i = 0; i < this.menu.size(); i++) {
         MenuItem other = this.menu.getItem(i);
         if (other != this.searchItem) {
            other.setVisible(false);
         }
      }

      // Returning true lets the action view expand.
      return true;
   }
}
