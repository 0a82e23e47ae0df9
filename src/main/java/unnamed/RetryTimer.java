/*
 * Holds retry state: the runnable to run, a queue timer id, a delay that starts at the one-minute
 * maximum, a wall-clock start time and a retry count of zero; timerTask starts null.
 */
package unnamed;

import com.google.firebase.firestore.util.AsyncQueue;

import java.util.Date;

public final class RetryTimer {
    private static final long MAX_BACKOFF_MS = 60 * 1000;

    public CollectorFactory timerTask;
    public final AsyncQueue.TimerId timerId;
    public long delayMs;
    public final CollectorFactory runnable;
    public long startTime;
    public long retryCount;

    public RetryTimer(CollectorFactory runnable, AsyncQueue.TimerId timerId) {
        this.runnable = runnable;
        this.timerId = timerId;
        this.delayMs = MAX_BACKOFF_MS;
        this.startTime = new Date().getTime();
        this.retryCount = 0;
    }

}
