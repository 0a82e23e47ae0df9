/*
 * Immutable holder pairing a ChannelRunnable with an Executor, both set once.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SchedulerExecutorPair {
   public final ChannelRunnable scheduler;
   public final Executor executor;

   public SchedulerExecutorPair(ChannelRunnable scheduler, Executor executor) {
      this.scheduler = scheduler;
      this.executor = executor;
   }
}
