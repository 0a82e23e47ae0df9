/*
 * Runs one action on the wrapped view holder, chosen by variant, and returns VoidResult.INSTANCE
 * except where the action has a result. Variant 0 calls B on the layout node. Variant 1 re-runs
 * the update block while observing the reads it makes. Variant 2 saves the view hierarchy state
 * into a new SparseArray and returns it. Variant 3 releases the view and unregisters its saveable
 * entry. Variant 4 resets the view, and any other variant updates it.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class ViewHolderAction extends LambdaBase implements NullaryFunction {
    public final AndroidViewWrapper holder;
    public final int variant;

    public ViewHolderAction(AndroidViewWrapper androidViewWrapper, int i) {
        super(0);
        this.variant = i;
        this.holder = androidViewWrapper;
    }

    @Override
    public final Object invoke() {
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.variant) {
            case 0:
                this.holder.getLayoutNode().B();
                return unit;
            case 1:
                // The update is observed only when there is an update block, the holder is
                // attached to a window, and the view's parent is still the holder.
                if (this.holder.hasUpdateBlock && this.holder.isAttachedToWindow() && this.holder.getView().getParent() == this.holder) {
                    SnapshotObserverHolder observerHolder = ViewMeasureUtils.getSnapshotObserver(this.holder);
                    ObserverCallback callback = ObserverCallback.ON_UPDATE;
                    NullaryFunction update = this.holder.getUpdate();
                    // The update block runs with its reads recorded against the holder, and
                    // ON_UPDATE is the callback for when those reads change.
                    observerHolder.observer.observeReads(this.holder, callback, update);
                }
                return unit;
            case 2: {
                SparseArray<Parcelable> sparseArray = new SparseArray<>();
                this.holder.view.saveHierarchyState(sparseArray);
                return sparseArray;
            }
            case 3: {
                View view = this.holder.view;
                // The release block runs on the view before the holder's saveable entry is
                // removed.
                this.holder.getReleaseBlock().invoke(view);
                AndroidViewWrapper.unregisterSaveableEntry(this.holder);
                return unit;
            }
            case 4: {
                View view = this.holder.view;
                this.holder.getResetBlock().invoke(view);
                return unit;
            }
            default: {
                View view = this.holder.view;
                this.holder.getUpdateBlock().invoke(view);
                return unit;
            }
        }
    }
}
