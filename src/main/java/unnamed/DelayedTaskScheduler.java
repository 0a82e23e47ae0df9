/*
 * Holds what a delayed task needs: a nanosecond clock, a timeout policy, the task to run and the
 * executor, plus mutable scheduling state (last time, flag, pending future). Constructing it also
 * starts the timeout policy.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class DelayedTaskScheduler {
    public final NanoClock timeSource;
    public final TimeoutPolicy timeoutPolicy;
    public final ChannelTask taskRunner;
    public final ScheduledExecutorService executor;
    public long lastScheduledTime;
    public boolean isScheduled;
    public ScheduledFuture scheduledTask;

    public DelayedTaskScheduler(ChannelTask onScheduled, NanoClock nanoTime, ScheduledExecutorService executor, TimeoutPolicy timeoutPolicy) {
        this.taskRunner = onScheduled;
        this.timeSource = nanoTime;
        this.executor = executor;
        this.timeoutPolicy = timeoutPolicy;
        // The policy is started here, so a policy passed in begins running as soon as the
        // scheduler exists.
        timeoutPolicy.start();
    }
}
