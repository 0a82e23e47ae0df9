/*
 * Transition listener that swaps the target views of up to two transition objects on the helper,
 * each with its own list. When notified, it removes itself from the transition. Both lists are
 * passed with a null replacement, and a null object is skipped.
 */
package unnamed;

import java.util.ArrayList;

public final class BindingTransitionListener extends TransitionListenerBase {

    public final FragmentTransitionHelper owner;
    public final Object first; public final Object second;
    public final ArrayList secondList; public final ArrayList firstList;

    public BindingTransitionListener(FragmentTransitionHelper owner, Object objectA, ArrayList arrayListA, Object objectB, ArrayList arrayListB) {
        this.owner = owner;
        this.first = objectA;
        this.firstList = arrayListA;
        this.second = objectB;
        this.secondList = arrayListB;
    }

    @Override
    public final void applyBindings(SceneTransition transition) {
        FragmentTransitionHelper owner = this.owner;
        Object first = this.first;
        if (first != null) {
            // Passing null as the replacement list means the targets in firstList are replaced
            // with nothing.
            owner.replaceTargets(first, this.firstList, null);
        }

        Object second = this.second;
        if (second != null) {
            owner.replaceTargets(second, this.secondList, null);
        }

    }

    @Override
    public final void accept(SceneTransition transition) {
        // Detaches itself, so a later notification from the same transition does not re-run the
        // swap.
        transition.removeListener(this);
    }
}
