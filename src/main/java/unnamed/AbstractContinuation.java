/*
 * Base continuation that carries its own coroutine context and caches a dispatched wrapper of
 * itself. intercepted() builds that wrapper on first use, from the context's interceptor element
 * if one is present, otherwise using the continuation itself. releaseIntercepted() later tears the
 * wrapper down and replaces the cache with a completed marker, so it is meant to follow
 * intercepted(). Both methods go through getContext(), which requires a non-null context.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractContinuation extends BaseContinuation {
    private transient SuspendContinuation<Object> intercepted;

    public AbstractContinuation(SuspendContinuation inputBlock) {
        // The one-argument form reuses the parent continuation's context; a null parent leaves the
        // context null, which getContext() then rejects.
        this(inputBlock, inputBlock != null ? inputBlock.getContext() : null);
    }

    public AbstractContinuation(SuspendContinuation inputBlock, CoroutineContextHolder mutator) {
        super(inputBlock);
        this._context = mutator;
    }

    private final CoroutineContextHolder _context;

    @Override
    public CoroutineContextHolder getContext() {
        CoroutineContextHolder holder = this._context;
        // getClass() throws NullPointerException here when no context was supplied.
        holder.getClass();
        return holder;
    }

    public final SuspendContinuation<Object> intercepted() {
        SuspendContinuation<Object> continuationImpl = this.intercepted;
        if (continuationImpl == null) {
            ContextElement key =
                getContext().get(InterceptorKeys.interceptorKey);
            SuspendContinuation<Object> delegatedContinuation;
            if (key != null) {
                delegatedContinuation = new InterceptedContinuation((DispatchInterceptor) key, this);
            } else {
                delegatedContinuation = this;
            }
            // Cached so later calls return the same wrapper without another context lookup.
            this.intercepted = delegatedContinuation;
            continuationImpl = delegatedContinuation;
        }
        return continuationImpl;
    }

    @Override
    public void releaseIntercepted() {
        SuspendContinuation<Object> current = this.intercepted;
        // Nothing to release when intercepted() was never called or when no interceptor wrapped
        // this continuation.
        if (current != null && current != this) {
            ContextElement key = getContext()
                .get(InterceptorKeys.interceptorKey);
            // The interceptor must still be in the context; getClass() fails fast with
            // NullPointerException if it is gone.
            key.getClass();
            DispatchInterceptor interceptor = (DispatchInterceptor) key;
            InterceptedContinuation continuation = (InterceptedContinuation) current;
            AtomicReferenceFieldUpdater stateUpdater = InterceptedContinuation.stateUpdater;
            // wait until the continuation is no longer claimed
            while (stateUpdater.get(continuation) == ReusableMarkers.claimed) {}
            // Read again after the spin, so the state examined is one that is no longer the
            // claimed marker.
            Object state = stateUpdater.get(continuation);
            CancellableContinuationRef cancellable = state instanceof CancellableContinuationRef ? (CancellableContinuationRef) state : null;
            if (cancellable != null) {
                cancellable.detachChild();
            }
        }
        // Set even when nothing was wrapped, so a later intercepted() returns the completed marker
        // instead of building a new wrapper.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
