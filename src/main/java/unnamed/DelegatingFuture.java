/*
 * A BaseFuture that completes by adopting another future: run() hands the current delegate to
 * setFuture, clearDelegate drops the reference, and pendingToString describes the delegate while
 * one is set.
 */
package unnamed;

public final class DelegatingFuture extends BaseFuture implements Runnable {
    public ObservableFuture delegate;

    @Override
    public final void clearDelegate() {
        this.delegate = null;
    }

    @Override
    public final String pendingToString() {
        ObservableFuture future = this.delegate;
        if (future != null) {
            return "delegate=[" + future + "]";
        }
        return null;
    }

    @Override
    public final void run() {
        ObservableFuture future = this.delegate;
        // Once the delegate has been cleared, run() does nothing.
        if (future != null) {
            setFuture(future);
        }
    }
}
