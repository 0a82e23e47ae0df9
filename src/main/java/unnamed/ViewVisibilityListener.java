package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Keeps the visibility of animated views in step with a fade: they are made visible when the
 * animation starts, and a view that ends fully transparent is made invisible, so that it no
 * longer takes touches.
 */
public class ViewVisibilityListener extends AnimatorListenerAdapter {

    private final View[] views;

    public ViewVisibilityListener(View view, View... more) {
        views = new View[more.length + 1];
        views[0] = view;
        System.arraycopy(more, 0, views, 1, more.length);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (View view : views) {
            if (view != null && view.getAlpha() == 0f) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
