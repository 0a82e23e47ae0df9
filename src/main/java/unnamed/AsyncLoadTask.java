/*
 * Runnable that starts a load through ImpulseCode, passing a LoadStarter that wraps this task. It
 * then hands a DeferredTask holding the pending result to the node's state executor. All four
 * fields are fixed at construction.
 */
package unnamed;

import java.util.List;

public final class AsyncLoadTask implements Runnable {
    public final ImeList node;
    public final List nestedList;
    public final List newlyUpdatedLoadTypes;
    public final int newLoadHint;

    public AsyncLoadTask(ImeList node, List nestedList, List newlyUpdatedLoadTypes, int newLoadHint) {
        this.node = node;
        this.nestedList = nestedList;
        this.newlyUpdatedLoadTypes = newlyUpdatedLoadTypes;
        this.newLoadHint = newLoadHint;
    }

    @Override
    public final void run() {
        PendingResult startResult = ImpulseCode.start(new LoadStarter(this));
        node.state.execute(new DeferredTask(this, startResult, false, 9));
    }

}
