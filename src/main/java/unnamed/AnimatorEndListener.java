/*
 * Acts as the end-and-start listener for one view property animation of an item change, serving
 * either the old or the new holder of the change. A variant of 0 selects the old holder and passes
 * true to the dispatch calls; any other value selects the new holder and passes false. When the
 * animation ends, it detaches itself from the animator and puts the view back to full alpha with
 * no translation. It then reports the change as finished, drops the holder from mChangeAnimations,
 * and lets the change animator check whether everything is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final DefaultChangeAnimator adapter;
    public final ItemChangeInfo changeInfo;
    public final ViewPropertyAnimator animator;
    /**
     * 0 means the old holder of changeInfo; every other value means the new holder.
     */
    public final int variant;
    public final View itemView;

    public AnimatorEndListener(DefaultChangeAnimator changeAnimator, ItemChangeInfo itemChangeInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int i) {
        super();
        this.variant = i;
        this.adapter = changeAnimator;
        this.changeInfo = itemChangeInfo;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view;
        ViewPropertyAnimator viewPropertyAnimator;
        switch (this.variant) {
            case 0: {
                viewPropertyAnimator = this.animator;
                // Clearing the listener first keeps this end callback from firing again on a later
                // animation that reuses the same ViewPropertyAnimator.
                viewPropertyAnimator.setListener(null);
                view = this.itemView;
                // Resetting alpha and both translations leaves the view at rest, so whoever gets
                // it next does not see it faded or shifted.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                DefaultChangeAnimator changeAnimator = this.adapter;
                ItemChangeInfo info = this.changeInfo;
                changeAnimator.dispatchChangeFinished(info.oldHolder, true);
                // The holder leaves mChangeAnimations before dispatchFinishedWhenDone runs, so
                // that last call no longer counts it as running.
                changeAnimator.mChangeAnimations.remove(info.oldHolder);
                this.adapter.dispatchFinishedWhenDone();
                return;
            }
            default: {
                viewPropertyAnimator = this.animator;
                viewPropertyAnimator.setListener(null);
                view = this.itemView;
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                DefaultChangeAnimator changeAnimator = this.adapter;
                ItemChangeInfo info = this.changeInfo;
                changeAnimator.dispatchChangeFinished(info.newHolder, false);
                changeAnimator.mChangeAnimations.remove(info.newHolder);
                this.adapter.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 0:
                // The boolean given here matches the one given to dispatchChangeFinished at the
                // end: true for the old holder, false for the new.
                this.adapter.dispatchChangeStarting(this.changeInfo.oldHolder, true);
                return;
            default:
                this.adapter.dispatchChangeStarting(this.changeInfo.newHolder, false);
                return;
        }
    }
}
