/*
 * Uncaught-exception handler for a gRPC channel's synchronization context. It logs the error at
 * SEVERE with the channel's j value, then puts the channel into panic mode once.
 */
package unnamed;

import io.grpc.ChannelLogger$ChannelLogLevel;
import io.grpc.ConnectivityState;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class SynchronizationPanicHandler implements Thread.UncaughtExceptionHandler {
   public final io.grpc.internal.f channel;

   public SynchronizationPanicHandler(io.grpc.internal.f channel) {
      this.channel = channel;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable error) {
      Logger logger = io.grpc.internal.f.m0;
      Level level = Level.SEVERE;
      io.grpc.internal.f channel = this.channel;
      logger.log(level, "[" + channel.j + "] Uncaught exception in the SynchronizationContext. Panic!", error);
      // Once H is true, later exceptions are only logged. The first one builds a
      // PanicSubchannelPicker from the error, stores it in G, passes it to M.h, and moves
      // connectivity to TRANSIENT_FAILURE.
      if (!channel.H) {
         channel.H = true;
         channel.n0(true);
         channel.r0(false);
         PanicSubchannelPicker picker = new PanicSubchannelPicker(error);
         channel.G = picker;
         channel.M.h(picker);
         channel.Y.h0(null);
         channel.W.H(ChannelLogger$ChannelLogLevel.ERROR, "PANIC! Entering TRANSIENT_FAILURE");
         channel.A.b(ConnectivityState.TRANSIENT_FAILURE);
      }

   }
}
