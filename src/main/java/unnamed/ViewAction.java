/*
 * Runnable that applies one action to a view, chosen by the action code given at construction.
 * Codes 1 and 4 request the soft keyboard, codes 2 and 3 fade the view in or out over 220 ms when
 * it is attached to a window that is not gone and otherwise set its visibility directly, and code
 * 0 and any unlisted code hand the view to helper calls. Each fade step is guarded on its own, so
 * a failing view call falls back to FadeAnimations.applyVisibility instead of escaping run.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;

import com.ironsource.f3$a;

public final class ViewAction implements Runnable {
    public final View target;
    public final int action;

    public ViewAction(View view, int i) {
        this.action = i;
        this.target = view;
    }

    @Override
    public final void run() {
        int i = this.action;
        View view = this.target;
        boolean attached = false;
        switch (i) {
            case 0:
                BoxAppKeys.applyTo(view);
                return;
            // Looks up the input_method system service directly and passes flags 0, whereas action
            // 4 goes through ContextServices and passes SHOW_IMPLICIT (1).
            case 1:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 2:
                try {
                    // 8 is View.GONE: a gone window counts as not attached, as does any exception
                    // from these checks.
                    if (view.getWindowVisibility() != 8) {
                        attached = view.isAttachedToWindow();
                    }
                } catch (Throwable ignored) {
                    attached = false;
                }
                if (attached) {
                    try {
                        view.animate().cancel();
                    } catch (Throwable ignored) {
                    }
                    try {
                        // 0 is View.VISIBLE; a hidden view is first made transparent and visible
                        // so the alpha animation to 1 starts from 0 instead of popping in.
                        if (view.getVisibility() != 0) {
                            try {
                                view.setAlpha(0.0f);
                            } catch (Throwable ignored) {
                            }
                            try {
                                view.setVisibility(0);
                            } catch (Throwable ignored) {
                            }
                        }
                        ViewPropertyAnimator viewPropertyAnimator = null;
                        try {
                            viewPropertyAnimator = view.animate();
                        } catch (Throwable ignored) {
                        }
                        // With no animator the view is shown at once through applyVisibility,
                        // without a fade.
                        if (viewPropertyAnimator == null) {
                            FadeAnimations.applyVisibility(0, view);
                            return;
                        }
                        // Math.max(0L, 220L) is always 220 ms; the null listener clears any
                        // listener an earlier fade-out left on the view's shared animator.
                        viewPropertyAnimator.alpha(1.0f).setDuration(Math.max(0L, 220L)).setInterpolator(FadeAnimations.interpolator).withLayer().setListener(null);
                        try {
                            viewPropertyAnimator.start();
                            return;
                        } catch (Throwable ignored) {
                            return;
                        }
                    } catch (Throwable ignored) {
                        FadeAnimations.applyVisibility(0, view);
                        return;
                    }
                }
                // Not attached: visibility is set to VISIBLE directly, and the call is made again
                // if the first attempt throws.
                try {
                    FadeAnimations.applyVisibility(0, view);
                    return;
                } catch (Throwable ignored) {
                }
                FadeAnimations.applyVisibility(0, view);
                return;
            case 3:
                try {
                    if (view.getWindowVisibility() != 8) {
                        attached = view.isAttachedToWindow();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    // Fades out only when attached and currently VISIBLE; otherwise the view is
                    // set to GONE (8) directly.
                    if (attached && view.getVisibility() == 0) {
                        try {
                            view.animate().cancel();
                        } catch (Throwable ignored) {
                        }
                        ViewPropertyAnimator viewPropertyAnimator2 = null;
                        try {
                            viewPropertyAnimator2 = view.animate();
                        } catch (Throwable ignored) {
                        }
                        if (viewPropertyAnimator2 == null) {
                            FadeAnimations.applyVisibility(8, view);
                            return;
                        }
                        // Animates alpha to 0 over 220 ms; unlike the fade-in, this fade sets a
                        // listener, an AnimationEndListener built with the view and 13.
                        viewPropertyAnimator2.alpha(0.0f).setDuration(Math.max(0L, 220L)).setInterpolator(FadeAnimations.interpolator).withLayer().setListener(new AnimationEndListener(view, 13));
                        try {
                            viewPropertyAnimator2.start();
                            return;
                        } catch (Throwable ignored) {
                            return;
                        }
                    }
                    FadeAnimations.applyVisibility(8, view);
                    return;
                } catch (Throwable ignored) {
                    FadeAnimations.applyVisibility(8, view);
                    return;
                }
            case 4:
                ContextServices.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            default:
                f3$a.i(view);
                return;
        }
    }
}
