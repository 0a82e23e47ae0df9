/*
 * Forwards animation settings to a view's ViewPropertyAnimator through a weak reference, so
 * holding this helper does not keep the view alive. Each method reads the reference afresh and
 * does nothing once the view has been collected. The setters only configure the animator; per the
 * platform animator, the animation runs on startAnimation or on the next frame.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorHelper2 {
    public final WeakReference viewRef;

    public ViewAnimatorHelper2(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setRotation(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().rotation(f);
        }
    }

    public final void setDuration2(long j) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    public final void setAnimationListener(LifecycleCallbacks lifecycleCallbacks) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // A null callback clears any listener set earlier, rather than leaving it attached.
            if (lifecycleCallbacks != null) {
                view.animate().setListener(new AnimatorEndListener2(view, 4, lifecycleCallbacks));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void startAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }

    public final void setTranslationY(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }
}
