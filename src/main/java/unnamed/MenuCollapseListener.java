/*
 * Handles search menu items collapsing and expanding for several screens, with kind choosing how
 * key is cast and used. Kind 0 dismisses a dialog fragment, 1 and 2 refresh FAQ or help lists, 3
 * refreshes the help-and-FAQ tab and tracks searchExpanded, and any other kind clears the folder
 * filter with null. Only kind 3 acts on expand. Every branch returns true, so the item is allowed
 * to expand or collapse.
 */
package unnamed;

import android.view.MenuItem;

import com.cv.docscanner.activity.FAQActivity;
import com.cv.docscanner.activity.HelpActivity;
import com.cv.docscanner.activity.HelpAndFaqActivity;
import com.cv.docscanner.activity.MoveFilesActivity;

public final class MenuCollapseListener implements MenuItem.OnActionExpandListener {
    public final int kind;
    /**
     * Must have the type its kind casts to, or the callback throws ClassCastException.
     */
    public final Object key;

    public MenuCollapseListener(Object key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        switch (this.kind) {
            case 0:
                ((DialogFragmentTarget) this.key).dismissAllowingStateLoss();
                return true;

            case 1:
                FAQActivity.updateList((FAQActivity) this.key);
                return true;

            case 2:
                HelpActivity.updateList((HelpActivity) this.key);
                return true;

            case 3:
                HelpAndFaqActivity activity = (HelpAndFaqActivity) this.key;
                HelpAndFaqActivity.refreshCurrentTab(activity);
                activity.searchExpanded = false;
                // The more-videos button is touched only while page 2 is showing, and it is
                // disabled while search is expanded.
                if (activity.viewPager.getCurrentItem() == 2) {
                    activity.pagerAdapter.videosTab.moreVideosButton.setEnabled(!activity.searchExpanded);
                }
                return true;

            default:
                ((MoveFilesActivity) this.key).folderAdapter.filter(null);
                return true;
        }
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                break;

            case 3:
                HelpAndFaqActivity activity = (HelpAndFaqActivity) this.key;
                activity.searchExpanded = true;
                if (activity.viewPager.getCurrentItem() == 2) {
                    activity.pagerAdapter.videosTab.moreVideosButton.setEnabled(!activity.searchExpanded);
                }
                break;

            default:
                return true;
        }
        return true;
    }
}
