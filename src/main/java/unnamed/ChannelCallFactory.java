/*
 * Creates ChannelCall objects for a DelegatingChannel, taking default values from the channel's
 * implementation object.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ChannelCallFactory extends ErrorLogger {

    public final DelegatingChannel channel;

    public ChannelCallFactory(DelegatingChannel delegatingChannel) {
        this.channel = delegatingChannel;
    }

    @Override
    public final CallHandle newStream(MethodSpec method, CallSettings options) {
        io.grpc.internal.f channelImpl = this.channel.channelImpl;
        // options.executor is used when it is set, and channelImpl.q otherwise.
        Executor executor = options.executor == null ? channelImpl.q : options.executor;
        // When channelImpl.R is true, the call receives null for the scheduled service.
        ScheduledExecutorService service = channelImpl.R ? null : this.channel.channelImpl.o.a.d;
        ChannelCall call = new ChannelCall(method, executor, options, channelImpl.k0, service, this.channel.channelImpl.U);
        call.streamSetting = this.channel.channelImpl.w;
        return call;
    }
}
