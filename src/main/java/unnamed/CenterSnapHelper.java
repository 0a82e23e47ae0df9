/*
 * Snaps a RecyclerView so that the child nearest the middle ends up centred, and turns a fling
 * into a jump of whole items. findSnapView and calculateDistanceToFinalSnap measure child centres
 * against the centre of the padded area. findTargetSnapPosition turns the fling distance into an
 * item count using the average size of the visible items, then clamps the target to the adapter
 * range. Each axis has a cached orientation helper, which is rebuilt whenever a different layout
 * manager is passed in.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class CenterSnapHelper extends SnapHelper {
    /**
     * Each helper is cached for its axis and reused while the same layout manager keeps being
     * passed to the getters below.
     */
    public RecyclerOrientationHelper verticalHelper;
    public RecyclerOrientationHelper horizontalHelper;

    /**
     * Returns the child whose centre is closest to the middle of the padded area, or null when
     * there are no children. On a tie the earlier child wins because the comparison is strict. For
     * example, a padding start of 20 and a total space of 1000 give a target of 520.
     */
    public static View findCenterView(RecyclerView.LayoutManager layoutManager, BaseOrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        View view = null;
        if (childCount == 0) {
            return null;
        }
        int start = helper.getStartAfterPadding();
        int center = (helper.getTotalSpace() / 2) + start;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View childAt = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(childAt) + (helper.getDecoratedMeasurement(childAt) / 2);
            int abs = Math.abs(childCenter - center);
            if (abs < closestDistance) {
                view = childAt;
                closestDistance = abs;
            }
        }
        return view;
    }

    /**
     * Turns a fling velocity into a signed number of items. It takes whichever axis of
     * SnapHelper's estimated scroll distance has the larger magnitude.
     */
    public final int computeDistanceToNextPage(RecyclerView.LayoutManager layoutManager, BaseOrientationHelper helper, int velocityX, int velocityY) {
        int[] calculateScrollDistance = calculateScrollDistance(velocityX, velocityY);
        int childCount = layoutManager.getChildCount();
        // average pixel size of one item, used to turn the fling distance into a number of items
        float f = 1.0f;
        if (childCount != 0) {
            View view = null;
            int minPosition = Integer.MAX_VALUE;
            View view2 = null;
            int maxPosition = Integer.MIN_VALUE;
            for (int i = 0; i < childCount; i++) {
                View childAt = layoutManager.getChildAt(i);
                int position = layoutManager.getPosition(childAt);
                // Children without an adapter position are skipped so they cannot distort the
                // position range.
                if (position != -1) {
                    if (position < minPosition) {
                        view = childAt;
                        minPosition = position;
                    }
                    if (position > maxPosition) {
                        view2 = childAt;
                        maxPosition = position;
                    }
                }
            }
            if (view != null && view2 != null) {
                int min = Math.min(helper.getDecoratedStart(view), helper.getDecoratedStart(view2));
                // max becomes the pixel span from the earliest start to the latest end of the
                // lowest- and highest-positioned children.
                int max = Math.max(helper.getDecoratedEnd(view), helper.getDecoratedEnd(view2)) - min;
                if (max != 0) {
                    // For example, positions 3 to 6 spanning 400 px give 400 / 4 = 100 px per
                    // item, so a 250 px fling rounds 2.5 up to 3 items.
                    f = (max * 1.0f) / ((maxPosition - minPosition) + 1);
                }
            }
        }
        // A non-positive average size yields no movement.
        if (f <= 0.0f) {
            return 0;
        }
        return Math.round((Math.abs(calculateScrollDistance[0]) > Math.abs(calculateScrollDistance[1]) ? calculateScrollDistance[0] : calculateScrollDistance[1]) / f);
    }

    /**
     * The helper is rebuilt when the layout manager differs from the cached helper's, so a
     * RecyclerView that swaps managers is never measured with a stale helper. Here 0 selects the
     * horizontal axis; getVerticalHelper passes 1.
     */
    public final BaseOrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        BaseOrientationHelper helper = this.horizontalHelper;
        if (helper == null || helper.layoutManager != layoutManager) {
            this.horizontalHelper = new RecyclerOrientationHelper(layoutManager, 0);
        }
        return this.horizontalHelper;
    }

    public final BaseOrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        BaseOrientationHelper helper = this.verticalHelper;
        if (helper == null || helper.layoutManager != layoutManager) {
            this.verticalHelper = new RecyclerOrientationHelper(layoutManager, 1);
        }
        return this.verticalHelper;
    }

    /**
     * For each scrollable axis, returns the pixel offset from the view's centre to the centre of
     * the padded area, and 0 for an axis that does not scroll. For example, a child starting at
     * 300 that is 200 wide centres at 400. With no padding and 600 of space the target is 300, so
     * 100 is returned.
     */
    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        int[] distance = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            BaseOrientationHelper horizontalHelper = getHorizontalHelper(layoutManager);
            distance[0] = (horizontalHelper.getDecoratedStart(view) + (horizontalHelper.getDecoratedMeasurement(view) / 2)) - (horizontalHelper.getStartAfterPadding() + (horizontalHelper.getTotalSpace() / 2));
        } else {
            distance[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            BaseOrientationHelper verticalHelper = getVerticalHelper(layoutManager);
            distance[1] = (verticalHelper.getDecoratedStart(view) + (verticalHelper.getDecoratedMeasurement(view) / 2)) - (verticalHelper.getStartAfterPadding() + (verticalHelper.getTotalSpace() / 2));
        } else {
            distance[1] = 0;
        }
        return distance;
    }

    /**
     * Vertical is checked first, so a manager that scrolls both ways snaps on the vertical axis. A
     * manager that scrolls neither way gives null.
     */
    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Returns -1 when no target can be chosen. That happens for a manager that is not a
     * ScrollVectorProvider, no items, no snap view, a snap view without a position, a null scroll
     * vector, or a fling worth zero items.
     */
    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PointF computeScrollVectorForPosition;
        if (!(layoutManager instanceof ScrollVectorProvider)) {
            return -1;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        View findSnapView = findSnapView(layoutManager);
        if (findSnapView == null) {
            return -1;
        }
        int position = layoutManager.getPosition(findSnapView);
        if (position != -1 && (computeScrollVectorForPosition = ((ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1)) != null) {
            int horizontalDistance = 0;
            if (layoutManager.canScrollHorizontally()) {
                horizontalDistance = computeDistanceToNextPage(layoutManager, getHorizontalHelper(layoutManager), velocityX, 0);
                // A negative vector towards the last item means later positions lie at lower
                // coordinates, so the item count is negated to keep the direction in adapter
                // terms.
                if (computeScrollVectorForPosition.x < 0.0f) {
                    horizontalDistance = -horizontalDistance;
                }
            }
            int distance = 0;
            if (layoutManager.canScrollVertically()) {
                distance = computeDistanceToNextPage(layoutManager, getVerticalHelper(layoutManager), 0, velocityY);
                if (computeScrollVectorForPosition.y < 0.0f) {
                    distance = -distance;
                }
            }
            // When both axes scroll, the vertical count wins; the horizontal count is used only
            // when vertical scrolling is off.
            if (!layoutManager.canScrollVertically()) {
                distance = horizontalDistance;
            }
            if (distance == 0) {
                return -1;
            }
            int targetPosition = position + distance;
            if (targetPosition < 0) {
                targetPosition = 0;
            }
            // The target is clamped into 0..itemCount-1. For example, snap position 8 plus 5 items
            // with 10 items in the list yields 9.
            return targetPosition >= itemCount ? itemCount - 1 : targetPosition;
        }
        return -1;
    }
}
