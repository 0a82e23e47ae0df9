/*
 * Animates a pager to a page. A target at least three pages away and outside the visible range is
 * first snapped near, so the animation stays short. The remaining page distance and offset
 * fraction are converted to pixels, clamped to the scroll bounds, offset is added, and the result
 * is animated.
 */
package unnamed

import kotlin.math.abs

internal suspend fun ScrollingScope.pageScroll(
    pagerState: ProgressiveTask,
    page: Int,
    offset: Float,
    animationSpec: Converter
) {
    val animateScope = PageAnimateScope(this, pagerState)
    val targetPage = pagerState.coerceInPageRange(page)
    pagerState.pageTracker.updateTargetPage(targetPage)

    val forward = page > pagerState.currentPage
    val visiblePageCount =
        (CollectionUtils.lastElement(pagerState.layoutInfo().visiblePages) as VisiblePage).index - pagerState.currentPage + 1

    // Jump close to a far target page that is outside the visible pages before animating
    if ((forward && page > (CollectionUtils.lastElement(pagerState.layoutInfo().visiblePages) as VisiblePage).index ||
                !forward && page < pagerState.currentPage) &&
        abs(page - pagerState.currentPage) >= 3
    ) {
        // Moving forward from page 2 to page 10 with pages 2 to 4 visible gives visiblePageCount
        // 3, so the pager snaps to page 7. Moving backward snaps visiblePageCount pages past the
        // target, capped at the current page.
        val preScrollPage = if (forward) {
            (page - visiblePageCount).coerceAtLeast(pagerState.currentPage)
        } else {
            (visiblePageCount + page).coerceAtMost(pagerState.currentPage)
        }
        pagerState.snapToPage(preScrollPage, 0.0f / pagerState.pageSizeWithSpacing(), true)
    }

    val pageDistance = page - pagerState.currentPageIndex()
    val scrollDistance = RoundingUtils.round(
        pagerState.pageSizeWithSpacing() * pageDistance -
                pagerState.currentPageOffsetFraction() * pagerState.pageSizeWithSpacing() + 0.0f
    )
    val target = (MathUtils.coerceIn(
        ActivityUtils.scrollOffsetOf(pagerState) + scrollDistance,
        pagerState.minScrollOffset,
        pagerState.maxScrollOffset
    ) - ActivityUtils.scrollOffsetOf(pagerState)).toInt() + offset

    val previousValue = MutableFloat()
    AnimationUtils.animateTo(target, animationSpec, AnimationStepCallback(9, previousValue, animateScope))
}
