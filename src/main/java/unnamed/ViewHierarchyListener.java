/*
 * Forwards child add and remove events from a parent ViewGroup according to type. For type 0 it
 * passes each event on to the CoordinatorLayout's own listener in r when one is set, and on
 * removal calls q(2) first. For the two FastScroller types, both events lead to the same call: b()
 * or onChildViewsChanged().
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public final class ViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    // Which parent this listener serves: 0 CoordinatorLayout, 1 library FastScroller, otherwise the app's FastScroller.
    public final int type;
    /**
     * Cast on every event to the class that type names, so a mismatched pair throws
     * ClassCastException.
     */
    public final ViewGroup parent;

    public ViewHierarchyListener(ViewGroup viewGroup, int type) {
        this.type = type;
        this.parent = viewGroup;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        switch (this.type) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.parent;
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.r;
                // When r is null no other listener is set and the event stops here.
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewAdded(view, view2);
                    return;
                }
                return;
            case 1:
                ((FastScroller) this.parent).b();
                return;
            default:
                ((com.cv.docscanner.helper.FastScroller) this.parent).onChildViewsChanged();
                return;
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
        switch (this.type) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.parent;
                // q(2) runs before forwarding, and only on removal; additions skip it.
                coordinatorLayout.q(2);
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.r;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewRemoved(view, view2);
                    return;
                }
                return;
            case 1:
                ((FastScroller) this.parent).b();
                return;
            default:
                ((com.cv.docscanner.helper.FastScroller) this.parent).onChildViewsChanged();
                return;
        }
    }
}
