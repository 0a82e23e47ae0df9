/*
 * A CompletableFuture that also stops its linked job when cancelled with interruption allowed.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
    public final CancellableJob job;

    public CancellableFuture(CancellableJob job) {
        this.job = job;
    }

    @Override
    public final boolean cancel(boolean z) {
        // With false, only the future is cancelled and the job keeps running.
        if (z) {
            this.job.cancel();
        }
        return super.cancel(z);
    }
}
