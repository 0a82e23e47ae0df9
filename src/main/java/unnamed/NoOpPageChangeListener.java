/*
 * A page change listener that ignores scroll state changes, scroll offsets and page selection.
 */
package unnamed;

public final class NoOpPageChangeListener extends PageChangeListener {
    @Override // unnamed.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // unnamed.PageChangeListener
    public final void onPageSelected(int i) {
    }
}
