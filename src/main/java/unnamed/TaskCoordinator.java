/*
 * Bundles the coroutine scopes, executors and dispatchers for a primary, a secondary and a main
 * context, plus two ThreadSafeWrapper values built from the supplied providers. getHandler reads
 * the first of these values as an android Handler. runBlockingOrNull runs a block on the primary
 * dispatcher and blocks the calling thread until the block ends.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

public final class TaskCoordinator {
    public final CoroutineScope primaryStore;
    public final CoroutineScope secondaryStore;
    public final Executor primaryExecutor;
    public final Dispatcher primaryScope;
    public final Executor secondaryExecutor;
    public final Dispatcher secondaryScope;
    public final Executor mainExecutor;
    public final Dispatcher mainScope;
    public final ThreadSafeWrapper handlerLazy;
    public final ThreadSafeWrapper blockingLazy;

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    public final Object runBlockingOrNull(final long timeoutMillis, final ActionFunction block) {
        try {
            // runBlocking can throw InterruptedException without declaring it
            if (false) {
                throw (InterruptedException) null;
            }
            // timeoutMillis is not applied here; it is passed, along with the block and this
            // coordinator, into the RunBlockingAction that runBlocking executes.
            return ObjectUtils.runBlocking(this.primaryScope, new RunBlockingAction(this, block, timeoutMillis, null));
        } catch (InterruptedException e) {
            // An interrupted caller gets null and a log line instead of an exception.
            Log.i("CXCP", "runBlockingCheckedOrNull cancelled by thread interruption", e);
            return null;
        }
    }

    public TaskCoordinator(CoroutineScope primaryStore, CoroutineScope secondaryStore, Executor primaryExecutor, Dispatcher primaryScope, Executor secondaryExecutor, Dispatcher secondaryScope, Executor mainExecutor, Dispatcher mainScope, ValueSupplier handlerProvider, CameraExecutorProvider blockingProvider) {
        super();
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.primaryExecutor = primaryExecutor;
        this.primaryScope = primaryScope;
        this.secondaryExecutor = secondaryExecutor;
        this.secondaryScope = secondaryScope;
        this.mainExecutor = mainExecutor;
        this.mainScope = mainScope;
        // The handler and blocking values are each wrapped from their provider here, and the
        // wrappers are read later, as getHandler does through getValue.
        BrushRenderer suspendLambda = new BrushRenderer(2, handlerProvider);
        this.handlerLazy = new ThreadSafeWrapper(suspendLambda);
        FullscreenSource suspendLambda2 = new FullscreenSource(blockingProvider, 12);
        this.blockingLazy = new ThreadSafeWrapper(suspendLambda2);
    }
}
