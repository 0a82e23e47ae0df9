/*
 * Runs an action once, just before the view's next draw, and then unregisters itself.
 * addOnPreDrawOnce registers one instance as both a pre-draw listener and an attach-state
 * listener. A detach before any draw removes both registrations, so the action never runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;
    public final Runnable action;
    /**
     * The observer this listener was added to. It is replaced on reattach because a view's
     * observer can change, and a dead observer cannot remove listeners.
     */
    public ViewTreeObserver viewTreeObserver;

    public OnPreDrawOnceListener(View view, Runnable action) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    public static void addOnPreDrawOnce(View view, Runnable action) {
        if (view != null) {
            OnPreDrawOnceListener impl = new OnPreDrawOnceListener(view, action);
            view.getViewTreeObserver().addOnPreDrawListener(impl);
            view.addOnAttachStateChangeListener(impl);
        } else {
            // A null view is only logged; nothing is registered and the action never runs.
            ErrorLogger2.log("view == null");
        }
    }

    @Override
    public boolean onPreDraw() {
        // Removes the listener from the stored observer if it is alive, else from the view's
        // current one, and then runs the action. Returning true lets the draw go ahead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        action.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        viewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
