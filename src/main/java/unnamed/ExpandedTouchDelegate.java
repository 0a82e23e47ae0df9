/*
 * Touch delegate that forwards a touch starting inside a bounds rectangle to a target view, and
 * keeps the gesture while the finger stays within that rectangle widened by the system touch slop.
 * A started touch is remembered across events so that moves, ups and cancels still reach the view.
 * Before dispatch, the event is moved into the view's coordinates, or to the view's center when it
 * is still accepted but lies outside the delegate rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {

    /**
     * Scaled system slop in pixels, used to widen the start bounds.
     */
    public final int touchSlop;

    public final Rect innerBounds;

    /**
     * The start bounds grown by touchSlop on each side, e.g. bounds 0,0,100,50 with a slop of 8
     * give -8,-8,108,58.
     */
    public final Rect slopBounds;

    /**
     * Set by a DOWN inside innerBounds and cleared by a CANCEL or by a later DOWN outside.
     */
    public boolean touchStarted;

    /**
     * Its left-top corner is subtracted from event coordinates to give target view coordinates.
     */
    public final Rect delegateBounds;

    public final View targetView;

    public ExpandedTouchDelegate(View view,
            Rect bounds, Rect delegateRect) {

        super(bounds, view);

        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        innerBounds = new Rect();
        slopBounds = new Rect();
        delegateBounds = new Rect();

        innerBounds.set(bounds);
        slopBounds.set(bounds);
        slopBounds.inset(-touchSlop, -touchSlop);
        delegateBounds.set(delegateRect);
        targetView = view;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        boolean handled = false;
        // Cleared only when a started touch leaves the slop area
        boolean eventInBounds = true;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eventInBounds = innerBounds.contains(x, y);
                touchStarted = eventInBounds;
                handled = eventInBounds;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Moves and ups are forwarded only after a touch started inside; once outside the
                // slop area they are still forwarded but marked out of bounds.
                handled = touchStarted;
                if (handled) {
                    eventInBounds = slopBounds.contains(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handled = touchStarted;
                touchStarted = false;
                break;
            default:
                break;
        }
        boolean result;
        if (handled) {
            Rect bounds = delegateBounds;
            View view = targetView;
            // Events marked out of bounds skip centering and are shifted, as are events inside the
            // delegate rectangle, e.g. delegate left-top 10,10 turns (30,40) into (20,30).
            if (eventInBounds && !bounds.contains(x, y)) {
                motionEvent.setLocation((float) (view.getWidth() / 2), (float) (view.getHeight() / 2));
            } else {
                motionEvent.setLocation(x - bounds.left, y - bounds.top);
            }

            result = view.dispatchTouchEvent(motionEvent);
        } else {
            result = false;
        }

        return result;
    }
}
