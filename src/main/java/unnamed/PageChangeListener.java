/*
 * A ViewPager2 page callback whose three hooks do nothing, so subclasses override only the events
 * they need.
 */
package unnamed;

public abstract class PageChangeListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public void onPageSelected(int pageIndex) {
    }

    public void onPageScrollStateChanged(int newState) {
    }

    public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {
    }
}
