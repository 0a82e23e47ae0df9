/*
 * Routes child add and remove events from one of three view-group kinds to that view's own
 * handling, with the kind set by the type given at construction. For a CoordinatorLayout, it
 * forwards each event to the layout's own hierarchy listener when one is set. On removal it first
 * lets the layout recompute its children. For both fast scroller kinds, adding and removing
 * trigger the same refresh call. Each branch casts viewGroup, so it must match the type or a
 * ClassCastException follows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public final class HierarchyChangeDispatcher implements ViewGroup.OnHierarchyChangeListener {
    // 0: CoordinatorLayout, 1: library fast scroller, any other value: the app's fast scroller
    public final int type;
    public final ViewGroup viewGroup;

    public HierarchyChangeDispatcher(ViewGroup viewGroup, int type) {
        this.type = type;
        this.viewGroup = viewGroup;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        int type = this.type;
        ViewGroup viewGroup = this.viewGroup;
        // type never changes after construction, so each instance always takes the same branch.
        switch (type) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewGroup;
                // The layout's stored listener may be null, in which case nothing further is
                // notified.
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewAdded(view, view2);
                    return;
                }
                return;
            case 1:
                FastScroller fastScroller = (FastScroller) viewGroup;
                int libraryState = FastScroller.o;
                // The library scroller gets this same call on both add and remove.
                fastScroller.b();
                return;
            default:
                // Every type other than 0 and 1 lands here, so viewGroup must be the app's
                // FastScroller.
                com.cv.docscanner.helper.FastScroller appScroller = (com.cv.docscanner.helper.FastScroller) viewGroup;
                int appState = com.cv.docscanner.helper.FastScroller.stateFlag;
                // The app's scroller refreshes identically on add and remove.
                appScroller.onChildrenChanged();
                return;
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
        int type = this.type;
        ViewGroup viewGroup = this.viewGroup;
        switch (type) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewGroup;
                // Only removal passes 2 to onChildViewsChanged, and it does so before forwarding;
                // addition skips this step.
                coordinatorLayout.onChildViewsChanged(2);
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewRemoved(view, view2);
                    return;
                }
                return;
            case 1:
                FastScroller fastScroller = (FastScroller) viewGroup;
                int libraryState = FastScroller.o;
                fastScroller.b();
                return;
            default:
                com.cv.docscanner.helper.FastScroller appScroller = (com.cv.docscanner.helper.FastScroller) viewGroup;
                int appState = com.cv.docscanner.helper.FastScroller.stateFlag;
                appScroller.onChildrenChanged();
                return;
        }
    }
}
