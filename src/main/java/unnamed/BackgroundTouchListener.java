package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swipe to dismiss for a banner's background: a horizontal swipe over more than half the view's
 * width dismisses the banner, when its callbacks allow it.
 */
public final class BackgroundTouchListener implements View.OnTouchListener {

    /** Whether the banner may be dismissed, and its dismissal. */
    public interface DismissCallbacks {
        boolean canDismiss();

        void onDismiss(View view);
    }

    public final View view;
    public final DismissCallbacks callbacks;
    private float downX;

    public BackgroundTouchListener(View view, DismissCallbacks callbacks) {
        this.view = view;
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                return callbacks.canDismiss();
            case MotionEvent.ACTION_UP:
                if (callbacks.canDismiss() && Math.abs(event.getRawX() - downX) > view.getWidth() / 2f) {
                    callbacks.onDismiss(view);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
