package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds a dots indicator to a pager, so the dots follow its pages.
 */
public final class IndicatorAttacher {
    public final int kind;

    public IndicatorAttacher(int kind) {
        this.kind = kind;
    }

    public void attach(DotsIndicator indicator, ViewPager2 pager) {
        indicator.setViewPager2(pager);
    }
}
