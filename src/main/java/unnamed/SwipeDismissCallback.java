/*
 * Drives horizontal swipe-to-dismiss for a view under a SwipeDismissBehavior. Capture records the
 * pointer and the start left edge, drags are clamped horizontally while the top stays fixed, and
 * the view fades with distance. Release either settles the view back to initialLeft or moves it
 * one width away. Drag state changes pause or restore the bar manager's timeout for the listener's
 * TransientBar. activePointer at -1 means nothing is captured.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends DragHelperCallback {
    public int activePointer = -1;
    public int initialLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(int i, View view) {
        boolean isRtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int i2 = swipeDismissBehavior.e;
        int k;
        int i4;
        // With behavior.e at 0, the range runs from initialLeft to initialLeft + width in
        // left-to-right layout and to the left side in right-to-left; at 1 the sides swap; any
        // other value allows both.
        if (i2 == 0) {
            if (isRtl) {
                k = this.initialLeft - view.getWidth();
                i4 = this.initialLeft;
            } else {
                k = this.initialLeft;
                i4 = view.getWidth() + k;
            }
        } else {
            if (i2 != 1) {
                k = this.initialLeft - view.getWidth();
                i4 = view.getWidth() + this.initialLeft;
            } else if (isRtl) {
                k = this.initialLeft;
                i4 = view.getWidth() + k;
            } else {
                k = this.initialLeft - view.getWidth();
                i4 = this.initialLeft;
            }
        }
        // Example: initialLeft 0, width 300, e at 0, left-to-right: a proposed left of -50 clamps
        // to 0 and 400 clamps to 300.
        return Math.min(Math.max(k, i), i4);
    }

    @Override
    public final int clampViewPositionVertical(int i, View view) {
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(int i, View view) {
        this.activePointer = i;
        // initialLeft is fixed at capture and anchors clamping, fading and the release decision.
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // The behavior's flag is set only while the parent is asked to stop intercepting.
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        SnackbarDismissListener listener = swipeDismissBehavior.b;
        if (listener != null) {
            TransientBar bar = (TransientBar) listener.bar;
            BarManagerCallback callback = bar.managerCallback;
            // State 0 restores a paused timeout, 1 and 2 pause it, and any other value does
            // nothing; with no listener in behavior.b nothing happens at all.
            if (i != 0) {
                if (i == 1 || i == 2) {
                    AppUtils.getBarManager().pauseTimeout(callback);
                    return;
                }
                return;
            }
            AppUtils.getBarManager().restoreTimeoutIfPaused(callback);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // behavior.f and behavior.g scale the width into two distances, with full opacity up to
        // the first, none from the second and a linear fade between. Width 400 with 0.1 and 0.6
        // gives 40 and 240, so a distance of 140 gives alpha 0.5.
        float f = width * swipeDismissBehavior.f;
        float width2 = view.getWidth() * swipeDismissBehavior.g;
        float abs = Math.abs(i - this.initialLeft);
        if (abs <= f) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - f) / (width2 - f))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        boolean dismiss;
        int i;
        // Resetting to -1 lets tryCaptureView accept any pointer for the next drag.
        this.activePointer = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (f != 0.0f) {
            // A fling dismisses when it points in an allowed swipe direction.
            boolean isRtl = view.getLayoutDirection() == 1;
            int i2 = swipeDismissBehavior.e;
            if (i2 == 2) {
                dismiss = true;
            } else if (i2 == 0) {
                dismiss = isRtl ? f < 0.0f : f > 0.0f;
            } else if (i2 == 1) {
                dismiss = isRtl ? f > 0.0f : f < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            int left = view.getLeft();
            int i3 = this.initialLeft;
            // When f is 0, the view must have moved at least half its width, rounded: width 300
            // needs 150 px.
            dismiss = Math.abs(left - i3) >= Math.round(view.getWidth() * 0.5f);
        }
        if (dismiss) {
            // Negative f targets one width left of initialLeft; otherwise the target is one width
            // past initialLeft on the side where the view now sits.
            if (f < 0.0f) {
                i = this.initialLeft - width;
            } else {
                i = view.getLeft();
                int i4 = this.initialLeft;
                if (i >= i4) {
                    i = i4 + width;
                } else {
                    i = i4 - width;
                }
            }
        } else {
            i = this.initialLeft;
        }
        // When the call on behavior.a returns true, settling continues in a SettleRunnable posted
        // on animation; otherwise a dismissal notifies the listener at once.
        if (swipeDismissBehavior.a.q(i, view.getTop())) {
            view.postOnAnimation(new SettleRunnable(swipeDismissBehavior, view, dismiss, 2));
        } else if (dismiss) {
            SnackbarDismissListener listener = swipeDismissBehavior.b;
            if (listener != null) {
                listener.onDismiss(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(int i, View view) {
        // A second pointer cannot take over a drag held by another, and the behavior's e(view)
        // must also return true.
        return (this.activePointer == -1 || this.activePointer == i) && this.behavior.e(view);
    }
}
