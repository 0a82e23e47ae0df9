package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Interaction behavior plugin for child views of {@link CoordinatorLayout}.
 */
public abstract class CoordinatorBehavior {

    /**
     * Called when the Behavior has been attached to a LayoutParams instance.
     *
     * @param params the LayoutParams instance that this Behavior has been attached to
     */
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }

    /**
     * Called when the Behavior has been detached from its holding LayoutParams instance.
     */
    public void onDetachedFromLayoutParams() {
    }

    /**
     * Respond to CoordinatorLayout touch events before they are dispatched to child views.
     *
     * <p>The default implementation of this method returns false.</p>
     *
     * @param parent the parent view currently receiving this touch event
     * @param child the child view associated with this Behavior
     * @param ev the MotionEvent describing the touch event being processed
     *
     * @return true if this Behavior would like to intercept and take over the event stream.
     *         The default always returns false.
     */
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // Returning false here means onTouchEvent is never reached through interception.
        return false;
    }

    /**
     * Respond to CoordinatorLayout touch events after this Behavior has started
     * {@link #onInterceptTouchEvent intercepting} them.
     *
     * @param parent the parent view currently receiving this touch event
     * @param child the child view associated with this Behavior
     * @param ev the MotionEvent describing the touch event being processed
     *
     * @return true if this Behavior handled this touch event and would like to continue
     *         receiving events in this stream. The default always returns false.
     */
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    /**
     * Return the color to use for a scrim over views below this Behavior's view.
     *
     * @param parent the parent view of the given child
     * @param child the child this Behavior is associated with
     * @return the desired scrim color in 0xAARRGGBB format. The default return value is black.
     */
    public int getScrimColor(CoordinatorLayout parent, View child) {
        // Opaque black, but with opacity 0 from getScrimOpacity no scrim shows by default.
        return Color.BLACK;
    }

    /**
     * Return the amount of scrim that should be applied over views below this
     * Behavior's view. The default implementation returns 0.
     *
     * @param parent the parent view of the given child
     * @param child the child this Behavior is associated with
     * @return the desired scrim opacity from 0.0f to 1.0f. The default return value is 0.0f.
     */
    public float getScrimOpacity(CoordinatorLayout parent, View child) {
        // With 0, blocksInteractionBelow returns false, so views below stay interactive.
        return 0.f;
    }

    /**
     * Determine whether interaction with views behind the given child in the child order
     * should be blocked.
     *
     * <p>The default implementation returns true if
     * {@link #getScrimOpacity(CoordinatorLayout, View)} would return > 0.0f.</p>
     *
     * @param parent the parent view of the given child
     * @param child the child this Behavior is associated with
     * @return true to block interaction below the given child
     */
    public boolean blocksInteractionBelow(CoordinatorLayout parent, View child) {
        // Overriding getScrimOpacity alone also changes blocking: any value above 0, e.g. 0.3f,
        // blocks.
        return getScrimOpacity(parent, child) > 0.f;
    }

    /**
     * Determine whether the supplied child view has another specific sibling view as a
     * layout dependency.
     *
     * @param parent the parent view of the given child
     * @param child the child to check
     * @param dependency the proposed dependency of child
     * @return true if child's layout depends on the proposed dependency's layout,
     *         false otherwise. The default returns false.
     */
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    /**
     * Respond to a change in a child's dependent view.
     *
     * <p>The default implementation returns false.</p>
     *
     * @param parent the parent view of the given child
     * @param child the child view to manipulate
     * @param dependency the dependent view that changed
     * @return true if the Behavior changed the child view's size or position, false otherwise
     */
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    /**
     * Respond to a child's dependent view being removed.
     *
     * @param parent the parent view of the given child
     * @param child the child view to manipulate
     * @param dependency the dependent view that has been removed
     */
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {}


    /**
     * Called when the parent CoordinatorLayout is about to measure the given child view.
     *
     * @param parent the parent CoordinatorLayout
     * @param child the child to measure
     * @param parentWidthMeasureSpec the width requirements for this view
     * @param widthUsed extra space that has been used up by the parent horizontally
     * @param parentHeightMeasureSpec the height requirements for this view
     * @param heightUsed extra space that has been used up by the parent vertically
     * @return true if the Behavior measured the child view, false if the CoordinatorLayout
     *         should perform its default behavior
     */
    public boolean onMeasureChild(CoordinatorLayout parent, View child,
            int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        return false;
    }

    /**
     * Called when the parent CoordinatorLayout is about the lay out the given child view.
     *
     * @param parent the parent CoordinatorLayout
     * @param child child view to lay out
     * @param layoutDirection the resolved layout direction for the CoordinatorLayout
     * @return true if the Behavior performed layout of the child view, false to request
     *         default layout behavior
     */
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    // Utility methods for accessing child-specific, behavior-modifiable properties.

    /**
     * Associate a Behavior-specific tag object with the given child view.
     * This object will be stored with the child view's LayoutParams.
     *
     * @param child child view to set tag with
     * @param tag tag object to set
     */
    public static void setTag(View child, Object tag) {
        ((CoordinatorLayoutParams) child.getLayoutParams()).behaviorState = tag;
    }

    /**
     * Get the behavior-specific tag object with the given child view.
     * This object is stored with the child view's LayoutParams.
     *
     * @param child child view to get tag with
     * @return the previously saved tag object
     */
    public static Object getTag(View child) {
        // The cast throws ClassCastException if the child's LayoutParams are not
        // CoordinatorLayoutParams. The same holds for setTag.
        return ((CoordinatorLayoutParams) child.getLayoutParams()).behaviorState;
    }

    /**
     * Legacy overload, reached only for type 0. Returning false declines the nested scroll.
     */
    @Deprecated
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
            View child, View directTargetChild, View target, int axes) {
        return false;
    }

    /**
     * Check for a nested scroll beginning in the direction specified by the axes.
     *
     * <p>Only scrolls of type 0 are passed to the older overload; others return false.</p>
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param directTargetChild the child view of the CoordinatorLayout that either is or
     *                          contains the target of the nested scroll operation
     * @param target the descendant view of the CoordinatorLayout initiating the nested scroll
     * @param axes the axes that this nested scroll applies to
     * @return true if the Behavior wishes to accept this nested scroll
     */
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
            View child, View directTargetChild, View target,
            int axes, int type) {
        // Scrolls of any other type are declined, even if a subclass overrides the legacy
        // overload.
        if (type == 0) {
            return onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
        }
        return false;
    }

    /**
     * Legacy no-op, called only for type 0 acceptances.
     */
    @Deprecated
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout,
            View child, View directTargetChild, View target, int axes) {
    }

    /**
     * Called when a nested scroll has been accepted by the CoordinatorLayout.
     *
     * <p>Only scrolls of type 0 are passed to the older overload.</p>
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param directTargetChild the child view of the CoordinatorLayout that either is or
     *                          contains the target of the nested scroll operation
     * @param target the descendant view of the CoordinatorLayout initiating the nested scroll
     * @param axes the axes that this nested scroll applies to
     */
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout,
            View child, View directTargetChild, View target,
            int axes, int type) {
        if (type == 0) {
            onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
        }
    }

    /**
     * Legacy no-op, called only when a type 0 scroll stops.
     */
    @Deprecated
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
            View child, View target) {
    }

    /**
     * Called when a nested scroll has ended.
     *
     * <p>Only scrolls of type 0 are passed to the older overload.</p>
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the descendant view of the CoordinatorLayout initiating the nested scroll
     */
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
            View child, View target, int type) {
        if (type == 0) {
            onStopNestedScroll(coordinatorLayout, child, target);
        }
    }

    /**
     * React to a nested scroll in progress.
     *
     * <p>The default implementation adds the consumed distances to {@code consumed}
     * and then passes the scroll on to the older overload.</p>
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the descendant view of the CoordinatorLayout initiating the nested scroll
     * @param dxConsumed horizontal pixels consumed by the target's own scrolling operation
     * @param dyConsumed vertical pixels consumed by the target's own scrolling operation
     * @param dxUnconsumed horizontal pixels not consumed by the target's own scrolling operation
     * @param dyUnconsumed vertical pixels not consumed by the target's own scrolling operation
     */
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
            View child, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed,
            int type, int[] consumed) {
        // Adds the unconsumed distances to consumed: with dyUnconsumed 30 and consumed[1] at 0,
        // consumed[1] becomes 30. consumed must have at least two elements.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
        // Continues the chain: this overload calls the eight-argument one, which calls the legacy
        // one for type 0.
        onNestedScroll(coordinatorLayout, child, target,
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * Legacy no-op at the end of the onNestedScroll chain.
     */
    @Deprecated
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
            View child, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed) {
    }

    /**
     * React to a nested scroll in progress.
     *
     * <p>Only scrolls of type 0 are passed to the older overload.</p>
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the descendant view of the CoordinatorLayout initiating the nested scroll
     * @param dxConsumed horizontal pixels consumed by the target's own scrolling operation
     * @param dyConsumed vertical pixels consumed by the target's own scrolling operation
     * @param dxUnconsumed horizontal pixels not consumed by the target's own scrolling operation
     * @param dyUnconsumed vertical pixels not consumed by the target's own scrolling operation
     */
    @Deprecated
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
            View child, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int type) {
        // Other types stop here, so the legacy overload sees only type 0.
        if (type == 0) {
            onNestedScroll(coordinatorLayout, child, target,
                    dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    /**
     * Legacy no-op: consumed is left unchanged unless a subclass overrides this.
     */
    @Deprecated
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
            View child, View target,
            int dx, int dy, int[] consumed) {
    }

    /**
     * React to a nested scroll before the target view consumes it.
     *
     * <p>Only scrolls of type 0 are passed to the older overload.</p>
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the descendant view of the CoordinatorLayout initiating the nested scroll
     * @param dx horizontal scroll distance requested
     * @param dy vertical scroll distance requested
     * @param consumed the consumed scroll distances
     */
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
            View child, View target,
            int dx, int dy, int[] consumed, int type) {
        // For other types consumed is left unchanged, so nothing is taken before the target
        // scrolls.
        if (type == 0) {
            onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    /**
     * React to a nested fling before the target view consumes it.
     *
     * <p>The default implementation of this method returns false.</p>
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the descendant view of the CoordinatorLayout initiating the nested scroll
     * @param velocityX horizontal velocity of the attempted fling
     * @param velocityY vertical velocity of the attempted fling
     * @return true if the Behavior consumed the fling, false otherwise
     */
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child,
            View target, float velocityX, float velocityY) {
        return false;
    }

    /**
     * React to a nested fling.
     *
     * <p>The default implementation of this method returns false.</p>
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the descendant view of the CoordinatorLayout initiating the nested scroll
     * @param velocityX horizontal velocity of the attempted fling
     * @param velocityY vertical velocity of the attempted fling
     * @param consumed whether the fling has already been consumed
     * @return true if the Behavior consumed the fling, false otherwise
     */
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
            View child, View target, float velocityX, float velocityY,
            boolean consumed) {
        return false;
    }

    /**
     * Called when window insets are provided to the CoordinatorLayout.
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior
     *                          is associated with
     * @param child the child view this Behavior is monitoring
     * @param insets the insets supplied to the CoordinatorLayout
     * @return the insets returned by this method; by default {@code insets}
     */
    public WindowInsetsWrapper onApplyWindowInsets(CoordinatorLayout coordinatorLayout,
            View child, final WindowInsetsWrapper insets) {
        // Returns the insets unchanged, so nothing is consumed.
        return insets;
    }

    /**
     * Called when a child of the CoordinatorLayout asks for a rectangle to be shown on screen.
     *
     * @param coordinatorLayout the CoordinatorLayout parenting the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param rectangle the rectangle requested to be shown
     * @param immediate true to forbid animated or delayed scrolling, false otherwise
     * @return true if the Behavior handled the request. The default returns false.
     */
    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout,
            View child, Rect rectangle, boolean immediate) {
        return false;
    }

    /**
     * Called when the Behavior's associated View is being restored. Behaviors
     * should use this method to restore any additional state they saved in
     * {@link #onSaveInstanceState(CoordinatorLayout, View)}.
     *
     * @param parent the parent CoordinatorLayout
     * @param child the child view this Behavior is associated with
     * @param state the state object provided by {@code onSaveInstanceState(CoordinatorLayout, View)}
     */
    public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
    }

    /**
     * Called when the Behavior's associated View is being saved. Behaviors should use this
     * method to store any relevant state.
     *
     * @param parent the parent CoordinatorLayout
     * @param child the child view this Behavior is associated with
     * @return an object containing any state that should be saved
     */
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
        // A non-null empty state, so callers never receive null from the default.
        return View.BaseSavedState.EMPTY_STATE;
    }

    /**
     * Called to compute the rect that should be avoided for the given {@code child}.
     *
     * @param parent the parent CoordinatorLayout
     * @param child the child view this Behavior is associated with
     * @param rect the current bounds occupied by this {@code child}
     *
     * @return true if the {@code rect} was modified, false if not modified
     */
    public boolean getInsetDodgeRect(CoordinatorLayout parent, View child,
            Rect rect) {
        // The default leaves rect unchanged, so false is accurate.
        return false;
    }
}
