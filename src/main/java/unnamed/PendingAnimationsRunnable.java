/*
 * Runs one deferred batch of item animations for a DefaultItemAnimator. The type fixed at
 * construction decides whether the list holds moves, changes or added holders. Each entry is
 * started through the animator's matching impl method. Afterwards the batch is emptied and removed
 * from the animator's list of batches for that kind.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingAnimationsRunnable implements Runnable {
    public final int type;
    public final DefaultItemAnimator animator;
    public final ArrayList pending;
    /**
     * The contents of pending must match type, otherwise the casts in run throw
     * ClassCastException. Type 0 needs MoveInfo, 1 needs ChangeInfo, and any other value needs
     * ViewHolder.
     */
    public PendingAnimationsRunnable(final DefaultItemAnimator animator, final ArrayList pending, final int type) {
        this.type = type;
        this.animator = animator;
        this.pending = pending;
    }
    @Override
    public final void run() {
        final int type = this.type;
        final DefaultItemAnimator animator = this.animator;
        final ArrayList pending = this.pending;
        // 0: pending moves, 1: pending changes, otherwise pending additions
        switch (type) {
            case 0: {
                final Iterator iterator = pending.iterator();
                while (iterator.hasNext()) {
                    final MoveInfo moveInfo = (MoveInfo)iterator.next();
                    // Each move starts from and ends at the coordinates stored in its MoveInfo.
                    animator.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
                }
                // The batch is emptied before it is removed from mMovesList, so any code still
                // holding this list afterwards sees no entries.
                pending.clear();
                animator.mMovesList.remove(pending);
                return;
            }
            case 1: {
                for (final ChangeInfo changeInfo : (ArrayList<ChangeInfo>)pending) {
                    animator.animateChangeImpl(changeInfo);
                }
                pending.clear();
                animator.mChangesList.remove(pending);
                return;
            }
            default: {
                for (final RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>)pending) {
                    animator.animateAddImpl(holder);
                }
                pending.clear();
                animator.mAdditionsList.remove(pending);
                return;
            }
        }
    }
}
