/*
 * Animation listener whose kind picks one of three behaviours: kinds 0 and 1 act on a
 * SwipeRefreshLayout, and any other kind acts on an AlertView, hiding it when its animation ends
 * and making its background unclickable when it starts. The view field is cast to the type that
 * kind expects, so a mismatched pairing fails with ClassCastException on the first callback that
 * casts it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tapadoo.alerter.R;

public final class AnimationCallback implements Animation.AnimationListener {
    public final int kind;
    public final ViewGroup view;

    public AnimationCallback(ViewGroup group, int kind) {
        this.kind = kind;
        this.view = group;
    }

    private final void alertAnimationEnded(Animation animation) {
    }

    private final void alertAnimationRepeated(Animation animation) {
    }

    private final void alertAnimationStarted(Animation animation) {
    }

    private final void alertAnimationStopped(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch(this.kind) {
        case 0:
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.view;
            // When c is set, z is made fully opaque and started, b is notified only if E is also
            // set, and n records t's current top; otherwise l() runs.
            if (refreshLayout.c) {
                refreshLayout.z.setAlpha(255);
                refreshLayout.z.start();
                if (refreshLayout.E) {
                    RefreshListener listener = refreshLayout.b;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }

                refreshLayout.n = refreshLayout.t.getTop();
            } else {
                refreshLayout.l();
            }

            return;
        case 1:
            SwipeRefreshLayout layout = (SwipeRefreshLayout)this.view;
            // Replaces B with a new 150 ms SwipeRefreshAnimation and starts it on t, after
            // detaching t's listener and stopping t's current animation.
            layout.B = new SwipeRefreshAnimation(layout, 1);
            layout.B.setDuration(150L);
            ProgressCircleView circle = layout.t;
            circle.animationListener = null;
            circle.clearAnimation();
            layout.t.startAnimation(layout.B);
            return;
        default:
            // The default kind throws if animation is null, sets visibility to GONE (8), then
            // posts AlertRunnable(alert, 0) to run 100 ms later.
            animation.getClass();
            AlertView alert = (AlertView)this.view;
            alert.clearAnimation();
            alert.setVisibility(8);
            alert.postDelayed(new AlertRunnable(alert, 0), 100L);
            return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch(this.kind) {
        case 0:
            break;
        case 1:
            break;
        default:
            // Only the default kind rejects a null animation here; kinds 0 and 1 ignore repeats.
            animation.getClass();
            break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch(this.kind) {
        case 0:
            break;
        case 1:
            break;
        default:
            animation.getClass();
            AlertView alert = (AlertView)this.view;
            // Removing the click listener and then making the background unclickable means taps
            // during the animation do nothing; each step is skipped if the cached view lookup
            // returns null.
            LinearLayout background = (LinearLayout)alert.findCachedViewById(R.id.llAlertBackground);
            if (background != null) {
                background.setOnClickListener((View.OnClickListener)null);
            }

            background = (LinearLayout)alert.findCachedViewById(R.id.llAlertBackground);
            if (background != null) {
                background.setClickable(false);
            }

            break;
        }
    }
}
