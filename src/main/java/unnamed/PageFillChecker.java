/*
 * Page callback that requires each checked page's PageLayoutParams to use MATCH_PARENT for both
 * width and height, and reports an error through ExceptionUtils otherwise. Released pages need no
 * handling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PageFillChecker implements PageChangeCallback {
    @Override
    public void checkPageSize(View newPage) {
        PageLayoutParams lp = (PageLayoutParams) newPage.getLayoutParams();
        if (!(lp.width == ViewGroup.LayoutParams.MATCH_PARENT && lp.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
            ExceptionUtils.throwException("Pages must fill the whole ViewPager2 (use match_parent)");
        }
    }

    @Override
    public void onPageReleased(View page) {
        // Do nothing
    }
}
