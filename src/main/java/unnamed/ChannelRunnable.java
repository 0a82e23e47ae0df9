/*
 * Runs one step of channel maintenance on a StateHolder and a ManagedRpcChannel, chosen by taskId.
 * Ids 1 and 2 do not do the work themselves: they enqueue a follow-up instance (id 4 or 3) on the
 * holder's queue, so the real step runs from that queue.
 */
package unnamed;

import com.google.android.gms.tasks.Tasks;

public final class ChannelRunnable implements Runnable {
    public final int taskId;
    public final StateHolder owner;
    public final ManagedRpcChannel callback;

    public ChannelRunnable(StateHolder owner, ManagedRpcChannel callback, int i) {
        this.taskId = i;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Ids 0 and 3 do the same thing. Any id outside 0 to 3 falls to the default reset branch.
        switch (this.taskId) {
            case 0:
                ((StateHolder) this.owner).onChannelStateChange((ManagedRpcChannel) this.callback);
                return;
            case 1:
                StateHolder holder = (StateHolder) this.owner;
                ManagedRpcChannel channel = (ManagedRpcChannel) this.callback;
                ChannelLog.debug("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
                // The timer handle is cancelled and nulled before the reset is queued, so a later
                // check of current sees no timer in flight.
                if ((AsyncTaskQueue) holder.current != null) {
                    ChannelLog.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
                    ((AsyncTaskQueue) holder.current).cancel();
                    holder.current = null;
                }
                ((AsyncTaskQueue) holder.queue).enqueue(new ChannelRunnable(holder, channel, 4));
                return;
            case 2:
                StateHolder holder2 = (StateHolder) this.owner;
                ManagedRpcChannel channel2 = (ManagedRpcChannel) this.callback;
                ((AsyncTaskQueue) holder2.queue).enqueue(new ChannelRunnable(holder2, channel2, 3));
                return;
            case 3:
                ((StateHolder) this.owner).onChannelStateChange((ManagedRpcChannel) this.callback);
                return;
            default:
                ((ManagedRpcChannel) this.callback).shutdownNow();
                ((StateHolder) this.owner).primary = Tasks.call(TaskExecutors.BACKGROUND, new IndexedCallable(this.owner, 14));
                return;
        }
    }
}
