/*
 * An Executor wrapper that puts each command in a PriorityRunnable holding this executor's fixed
 * priority, ordered flag and depth, then passes it to the delegate.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PriorityExecutor implements Executor {
    public final Executor delegate;
    public final int priority;
    public final boolean ordered;
    public final int depth;

    public PriorityExecutor(Executor delegate, int priority, boolean ordered, int depth) {
        this.delegate = delegate;
        this.priority = priority;
        this.ordered = ordered;
        this.depth = depth;
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(new PriorityRunnable(this.priority, this.ordered, this.depth, command));
    }
}
