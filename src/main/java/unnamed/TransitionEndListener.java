/*
 * Animator listener for a fragment transition operation. When the animation ends it finishes the
 * container's view transition and applies the operation's state to the view if the view is being
 * removed or that state is GONE. It then calls fragmentStateManager.c.a.c with
 * fragmentStateManager whatever the state was, and logs the end under the FragmentManager tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController$Operation$State;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final ViewGroup container;
    public final androidx.fragment.app.f fragmentStateManager;
    public final boolean removing;
    public final androidx.fragment.app.i0 operation;

    public TransitionEndListener(ViewGroup viewGroup, View view, boolean removing, androidx.fragment.app.i0 operation, androidx.fragment.app.f fragmentStateManager) {
        super();
        this.container = viewGroup;
        this.view = view;
        this.removing = removing;
        this.operation = operation;
        this.fragmentStateManager = fragmentStateManager;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // getClass on a null animator throws, so a null argument fails here before any work is
        // done.
        animator.getClass();
        // Releases the view the container kept for the transition before any state is applied to
        // it.
        this.container.endViewTransition(this.view);
        if (this.removing || this.operation.a == SpecialEffectsController$Operation$State.GONE) {
            SpecialEffectsController$Operation$State state = this.operation.a;
            View view = this.view;
            view.getClass();
            state.applyState(this.view, this.container);
        }
        this.fragmentStateManager.c.a.c(this.fragmentStateManager);
        if (androidx.fragment.app.z.K(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
