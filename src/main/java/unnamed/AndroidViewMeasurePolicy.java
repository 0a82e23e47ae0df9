/*
 * Measures a wrapped Android View for a compose layout node and reports the result as a layout.
 * measure turns the incoming constraints into View measure specs, calls view.measure, and returns
 * the measured size with a LayoutNodePlacer that ties the view to this.layoutNode. A view with no
 * children instead reports the minimum constraint size with an empty placement. The four intrinsic
 * methods each measure the view with one axis UNSPECIFIED and the other bounded by the passed
 * extent, then read back the measured size on the open axis. The min and max variants run
 * identical logic.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class AndroidViewMeasurePolicy implements MeasurePolicy {
    public final AndroidViewWrapper view;
    public final androidx.compose.ui.node.b layoutNode;

    public AndroidViewMeasurePolicy(AndroidViewWrapper view, androidx.compose.ui.node.b layoutNode) {
        this.view = view;
        this.layoutNode = layoutNode;
    }

    @Override
    public final MeasureResult measure(MeasureScope receiver, List measurables, long constraints) {
        AndroidViewWrapper view = this.view;

        // If the view has no children we can just report the smallest possible size
        boolean noChildren = view.getChildCount() == 0;
        // The same empty alignment value is passed on both return paths below.
        Alignment alignmentLines = Alignment.empty;
        // Early exit: the view is not measured at all, so its measured size is left as it was.
        if (noChildren) {
            int minWidth = Constraints.minWidth(constraints);
            int minHeight = Constraints.minHeight(constraints);
            SharedLambdas placement = SharedLambdas.emptyPlacement;
            return receiver.layout(minWidth, minHeight, alignmentLines, placement);
        }

        int minWidth = Constraints.minWidth(constraints);
        // A nonzero minimum is pushed down to the first child only; a zero minimum leaves the
        // child's own minimum width untouched.
        if (minWidth != 0) {
            // Child 0 exists here because the no-children case has already returned.
            View child = view.getChildAt(0);
            minWidth = Constraints.minWidth(constraints);
            child.setMinimumWidth(minWidth);
        }

        int minHeight = Constraints.minHeight(constraints);
        if (minHeight != 0) {
            View child = view.getChildAt(0);
            minHeight = Constraints.minHeight(constraints);
            child.setMinimumHeight(minHeight);
        }

        int widthMin = Constraints.minWidth(constraints);
        int widthMax = Constraints.maxWidth(constraints);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Dereferences the params so that missing LayoutParams fail here with a
        // NullPointerException before the width is read.
        layoutParams.getClass();
        // The width spec is built from the constraint range plus the view's requested layout
        // width.
        int width = ViewMeasureUtils.measureSpec(view, widthMin, widthMax, layoutParams.width);
        int heightMin = Constraints.minHeight(constraints);
        int heightMax = Constraints.maxHeight(constraints);

        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.getClass();
        int height = ViewMeasureUtils.measureSpec(view, heightMin, heightMax, layoutParams1.height);

        // Must run before getMeasuredWidth/getMeasuredHeight, which only reflect the most recent
        // measure pass.
        view.measure(width, height);
        LayoutNodePlacer placer = new LayoutNodePlacer(view, this.layoutNode, 1);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        return receiver.layout(measuredWidth, measuredHeight, alignmentLines, placer);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int w) {
        AndroidViewWrapper view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        int widthSpec = ViewMeasureUtils.measureSpec(view, 0, w, layoutParams.width);
        // Mode 0 is MeasureSpec.UNSPECIFIED, so the view picks its own height for the bounded
        // width.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int w) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        AndroidViewWrapper view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        // The passed extent bounds the height here, and the width is left UNSPECIFIED.
        int heightSpec = ViewMeasureUtils.measureSpec(view, 0, w, layoutParams.height);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int w) {
        AndroidViewWrapper view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        int widthSpec = ViewMeasureUtils.measureSpec(view, 0, w, layoutParams.width);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int w) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        AndroidViewWrapper view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        int heightSpec = ViewMeasureUtils.measureSpec(view, 0, w, layoutParams.height);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }

}
