/*
 * Sets up image search when the search menu item is tapped. It makes sure the item has a
 * SearchView, builds a SearchManager tied to the activity's adapter, not-found layout and menu,
 * and stores it on the activity as its search controller. It then limits the search to images
 * within the current folder and expands the item. Any exception during setup is logged and shown
 * as a short toast instead of propagating.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.common.SearchManager;

public final class SearchMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final ImageActivity activity;
    public final Menu menu;

    public SearchMenuItemListener(ImageActivity activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        ImageActivity activity = this.activity;
        Menu menu = this.menu;

        ImageActivity imageActivity = activity;

        try {
            // A SearchView is created only on the first tap; later taps reuse the one already
            // attached. It uses the action bar's themed context when there is an action bar, and
            // the activity otherwise.
            if (it.getActionView() == null) {
                SearchView searchView = new SearchView(imageActivity.getSupportActionBar() != null ? imageActivity.getSupportActionBar().getThemedContext() : imageActivity);
                it.setActionView(searchView);
            }

            SearchManager searchController = new SearchManager(imageActivity, imageActivity.searchNotFoundLayout, menu, imageActivity.imageAdapter, new SearchManager.SearchCallback() {
                // As MoveDocumentsActivity's search callback does, the
                // capture button hides while searching and the pages reload when the search closes.
                @Override
                public void onExpand() {
                }

                @Override
                public void onCollapse() {
                    imageActivity.loadImages(false, false);
                }

                @Override
                public void setVisibility(int visibility) {
                    imageActivity.fabTwoButton.setVisibility(visibility);
                }

                // Returns the folder's documentId, or 0 when no folder is loaded.
                @Override
                public long getSearchTime() {
                    return imageActivity.folderData != null ? imageActivity.folderData.documentId : 0L;
                }
            }, true);
            activity.searchController = searchController;
            searchController.searchType = SearchManager.TYPE.IMAGE_SEARCH;
            searchController.setSearchParent(activity.folderData);
            it.expandActionView();
        } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(imageActivity, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
        }

        // Always returns true, so the tap counts as handled even when setup failed.
        return true;
    }

}
