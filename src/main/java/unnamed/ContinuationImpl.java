/*
 * A continuation base that keeps its coroutine context and lazily wraps itself for dispatch.
 * intercepted() looks up a Dispatcher in the context under ValueConverters.THREE. It caches either
 * a DispatchedContinuation around this or, when there is no dispatcher, this itself, and returns
 * the cached value on later calls. releaseIntercepted() cancels any pending Continuation2 on the
 * wrapper and marks the cache as released.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationImpl extends BaseContinuation {
    private transient Continuation3<Object> intercepted;
    private final Continuation4 _context;

    public ContinuationImpl(Continuation3 continuation) {
        // The one-argument constructor takes its context from the given continuation, or null when
        // there is none.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public ContinuationImpl(Continuation3 continuation, Continuation4 context) {
        super(continuation);
        this._context = context;
    }

    @Override // unnamed.Continuation3
    public Continuation4 getContext() {
        Continuation4 context = this._context;
        // A continuation built with a null context throws NullPointerException here.
        Objects.requireNonNull(context);
        return context;
    }

    public final Continuation3<Object> intercepted() {
        Continuation3<Object> intercepted = this.intercepted;
        // The cache is filled only on the first call. Later calls return the same object.
        if (intercepted == null) {
            Dispatcher dispatcher = (Dispatcher) getContext().get(ValueConverters.THREE);
            Continuation3 continuation;
            if (dispatcher != null) {
                continuation = new DispatchedContinuation(dispatcher, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
            return continuation;
        }
        return intercepted;
    }

    @Override // unnamed.BaseContinuation
    public void releaseIntercepted() {
        Continuation3<?> continuation = this.intercepted;
        // There is nothing to release when intercepted() never ran or cached this itself.
        if (continuation != null && continuation != this) {
            ContextElementType element = getContext().get(ValueConverters.THREE);
            Objects.requireNonNull(element);
            Dispatcher dispatcher = (Dispatcher) element;
            DispatchedContinuation continuation2 = (DispatchedContinuation) continuation;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = DispatchedContinuation.UPDATER;
            // wait until no other thread holds the reusable claim
            while (atomicReferenceFieldUpdater.get(continuation2) == ContinuationMarkers.REUSABLE_CLAIMED) {
            }
            Object updated = atomicReferenceFieldUpdater.get(continuation2);
            // A Continuation2 stored in the updater field is cancelled. Any other value is left
            // alone.
            Continuation2 continuation21 = updated instanceof Continuation2 ? (Continuation2) updated : null;
            if (continuation21 != null) {
                continuation21.cancel();
            }
        }
        // Because the released marker is not null, a later intercepted() call returns the marker
        // instead of building a new wrapper.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
