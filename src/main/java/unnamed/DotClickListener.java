/*
 * Click listener bound to one dot of a DotsIndicator. When the indicator allows dot clicks, it
 * asks the pager to select the page at that dot's position.
 */
package unnamed;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class DotClickListener implements View.OnClickListener {
    public final int position;
    public final DotsIndicator indicator;

    public DotClickListener(DotsIndicator dotsIndicator, int position) {
        this.indicator = dotsIndicator;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int unused = DotsIndicator.n;
        DotsIndicatorBase base = this.indicator;
        // getClass() serves as a null check on the indicator here and on the re-fetched pager
        // below, throwing NullPointerException if either is null.
        base.getClass();
        if (base.getDotsClickable()) {
            DotsPager pager = base.getPager();
            // A missing pager counts as zero pages, so the position check fails and nothing is
            // selected; positions at or beyond the page count are ignored as well.
            int count = pager != null ? pager.getCount() : 0;
            int target = this.position;
            if (target < count) {
                DotsPager pager2 = base.getPager();
                pager2.getClass();
                pager2.selectPage(target);
            }
        }
    }
}
