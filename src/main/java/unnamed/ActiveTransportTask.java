/*
 * Runs one of two callbacks on the TransportManager reached through a HedgeAttempt, chosen by
 * kind. Kind 0 clears the manager's reconnect task, then either passes an existing active
 * transport to the owner's subchannel or promotes that subchannel from pending to ready and moves
 * the state to READY. Any other kind removes the subchannel from the manager's transports and,
 * after shutdown, starts the final manager task once none remain.
 */
package unnamed;

import io.grpc.ConnectivityState;

public final class ActiveTransportTask implements Runnable {

    public final int kind;
    public final HedgeAttempt owner;

    public ActiveTransportTask(HedgeAttempt fl, int k) {
        this.kind = k;
        this.owner = fl;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Passes on an existing active transport, or marks the pending one as ready.
                HedgeAttempt owner = this.owner;
                TransportManager channel = (TransportManager) owner.channel;
                // The reconnect task is cleared before either branch runs, so it is null whether
                // or not a transport gets promoted.
                channel.reconnectTask = null;
                if (channel.activeTransport != null) {
                    // Precondition: an active transport and a ready transport must never both be
                    // set.
                    ObjectUtils.checkState("Unexpected non-null activeTransport", channel.readyTransport == null);
                    ((SubchannelHandle) this.owner.subchannel).handleActiveTransport(((TransportManager) this.owner.channel).activeTransport);
                } else {
                    SubchannelHandle pendingTransport = channel.pendingTransport;
                    SubchannelHandle subchannel = (SubchannelHandle) owner.subchannel;
                    // This is an identity check. If a different transport has since become
                    // pending, this run changes nothing.
                    if (pendingTransport == subchannel) {
                        channel.readyTransport = subchannel;
                        TransportManager channel3 = (TransportManager) this.owner.channel;
                        channel3.pendingTransport = null;
                        TransportManager.updateState(channel3, ConnectivityState.READY);
                    }
                }
                return;
            }
            default: {
                // Drops the transport; once shut down with none left, schedules the final task.
                HedgeAttempt owner = this.owner;
                ((TransportManager) owner.channel).transports.remove((SubchannelHandle) owner.subchannel);
                // Both conditions must hold. A removal before shutdown, or one that leaves other
                // transports, schedules nothing.
                if (((TransportManager) this.owner.channel).stateInfo.connectivity == ConnectivityState.SHUTDOWN && ((TransportManager) this.owner.channel).transports.isEmpty()) {
                    TransportManager channel = (TransportManager) this.owner.channel;
                    // The kind-2 task is handed to the manager's executor rather than run inline.
                    channel.executor.execute(new TransportManagerTask(channel, 2));
                }
                return;
            }
        }
    }
}
