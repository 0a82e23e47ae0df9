package unnamed;

/**
 * Every callback is a no-op, so subclasses override only the events they need.
 */
public abstract class PageChangeListener {
    public void onPageSelected(int pageIndex) {
    }

    public void onPageScrollStateChanged(int newState) {
    }

    public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {
    }
}
