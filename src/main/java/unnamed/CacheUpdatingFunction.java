/*
 * Wraps another ActionFunction and acts by a mode fixed at construction. Mode 0 runs the delegate
 * on a CacheRequest, then adds the result's id to the shared CacheHolder.activeIds while holding
 * CacheHolder.lock. Any other mode passes a Long straight to the delegate.
 */
package unnamed;

public final class CacheUpdatingFunction implements ActionFunction {
    public final int mode;
    public final ActionFunction delegate;

    public CacheUpdatingFunction(int mode, ActionFunction continuation) {
        this.mode = mode;
        this.delegate = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects the cache path; every other mode value takes the default branch.
        switch (this.mode) {
            case 0: {
                ActionFunction continuation = this.delegate;

                CacheResult output = (CacheResult) continuation.invoke((CacheRequest) obj);

                Object lock = CacheHolder.lock;

                // Reading activeIds and assigning the extended set back happen under one lock, so
                // two callers cannot both read the old set and lose one id.
                synchronized (lock) {
                    CacheHolder.activeIds = CacheHolder.activeIds.plus(output.getId());
                    return output;
                }

            }
            default: {
                ActionFunction continuation = this.delegate;

                Long lObj = ((Long) obj);
                return continuation.invoke(lObj);

            }
        }
    }
}
