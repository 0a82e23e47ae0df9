/*
 * Adapts PagerState to LazyListState. It reports how many pages fit in the viewport, and an index
 * window around the visible pages widened by prefetchCount on each side. The window is clamped to
 * 0 through pageCount - 1.
 */
package unnamed;

import java.util.Collection;

public final class PagedLayoutInfo implements LazyListState
{
    public final PagerState pagerState;
    public final int prefetchCount;
    
    public PagedLayoutInfo(final PagerState pagerState, final int prefetchCount) {
        this.pagerState = pagerState;
        this.prefetchCount = prefetchCount;
    }
    
    @Override
    public final int getSpanCount() {
        final PagerState pagerState = this.pagerState;
        if (pagerState.getLayoutInfo().visiblePages.size() == 0) {
            return 0;
        }
        final int viewportSize = DebugFlags.getViewportSize(pagerState.getLayoutInfo());
        final int pageExtent = pagerState.getLayoutInfo().pageSize + pagerState.getLayoutInfo().pageSpacing;
        if (pageExtent == 0) {
            return 1;
        }
        // Example: a 1000 px viewport with pageSize 300 and spacing 20 gives an extent of 320 and
        // 1000 / 320 = 3; a viewport smaller than one extent still reports 1.
        final int pagesPerViewport = viewportSize / pageExtent;
        if (pagesPerViewport < 1) {
            return 1;
        }
        return pagesPerViewport;
    }
    
    @Override
    public final boolean hasItems() {
        return !((Collection) this.pagerState.getLayoutInfo().visiblePages).isEmpty();
    }
    
    @Override
    public final int getStartIndex() {
        return Math.max(0, this.pagerState.currentPage - this.prefetchCount);
    }
    
    @Override
    public final int getEndIndex() {
        final PagerState pagerState = this.pagerState;
        // Needs at least one visible page, since it reads the last one's index. Example: last
        // visible page 4, prefetch 2 and 6 pages give min(5, 6) = 5.
        return Math.min(pagerState.getPageCount() - 1, ((PageInfo) CollectionUtils.last(pagerState.getLayoutInfo().visiblePages)).index + this.prefetchCount);
    }
    
    @Override
    public final int getItemCount() {
        return this.pagerState.getPageCount();
    }
}
