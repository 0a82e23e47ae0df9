/*
 * Smooth scroller for a RecyclerView whose behavior is set by an integer mode fixed at
 * construction. Each override checks the mode and either returns its own value or defers to
 * LinearSmoothScroller, so any mode with no case in an override gets the library default there.
 * smoothScrollToPosition builds a mode 1 scroller and starts it.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

final public class CarouselSmoothScroller extends LinearSmoothScroller {

    /**
     * 0 gives no movement and no scroll vector, 1 centers the view and scrolls slowly, 2 scrolls
     * slower and snaps to the start, 3 uses a fixed time, and 4 only changes speed.
     */
    public final int mode;

    public CarouselSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * The layout manager argument is not stored, and this form always uses mode 0.
     */
    public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.mode = 0;
    }

    /**
     * Does nothing unless the layout manager is a LinearLayoutManager and position lies in 0 to
     * itemCount-1; any exception is logged and not rethrown.
     */
    public static void smoothScrollToPosition(final RecyclerView recyclerView, final int position) {
        try {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                int itemCount = mLayoutManager.getItemCount();

                if (position >= 0 && position < itemCount) {
                    CarouselSmoothScroller smoothScroller = new CarouselSmoothScroller(recyclerView.getContext(), 1);
                    smoothScroller.setTargetPosition(position);
                    mLayoutManager.startSmoothScroll(smoothScroller);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public int calculateDtToFit(
            int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (mode) {
            case 1:
                // Mode 1 returns the value from Utils2.divideOffset minus the view's integer
                // midpoint; for a view from 100 to 301 the midpoint is 100 + 201/2 = 200.
                int viewCenter = Utils2.divideOffset(boxEnd, boxStart, 2, boxStart);
                int viewLength = viewEnd - viewStart;
                return viewCenter - (viewStart + (viewLength / 2));
            default:
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (mode) {
            // Mode 0 asks for no horizontal movement to bring the view into sight.
            case 0:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (mode) {
            // Mode 0 asks for no vertical movement either.
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1, 4:
                // The time per pixel falls as density rises: at 400 dpi this is 0.25 ms per pixel,
                // so 1000 px takes about 250 ms.
                return 100f / displayMetrics.densityDpi;
            case 2:
                // Six times slower than the library default.
                return super.calculateSpeedPerPixel(displayMetrics) * 6f;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        switch (mode) {
            case 3:
                // Mode 3 takes 50 ms for any distance.
                return 50;
            default:
                return super.calculateTimeForScrolling(dx);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (mode) {
            case 0:
                // Mode 0 gives the library no direction toward the target.
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public int getVerticalSnapPreference() {
        switch (mode) {
            case 2:
                // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the view with the start
                // of the list.
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }
}
