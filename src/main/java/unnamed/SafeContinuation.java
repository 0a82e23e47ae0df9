/*
 * Continuation wrapper that settles the race between a synchronous result and a later resume
 * through one atomically updated field. If resumeWith runs first, it stores the value, and
 * getOrThrowResult returns it or throws its Failure exception. If getOrThrowResult runs first, it
 * marks the state suspended, and a later resumeWith forwards the value to the delegate. A second
 * resume reports Already resumed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeContinuation implements Continuation3, ContinuationFrame {
	/**
	 * Bound to the field named result by string, so renaming that field makes class initialization
	 * fail.
	 */
	public static final AtomicReferenceFieldUpdater resultUpdater;
	public final Continuation3 delegate;
	private volatile Object result;

	@Override
	public final ContinuationFrame getCallerFrame() {
		final Continuation3 delegate = this.delegate;
		ContinuationFrame callerFrame;
		if (delegate instanceof ContinuationFrame) {
			callerFrame = (ContinuationFrame) delegate;
		} else {
			callerFrame = null;
		}
		return callerFrame;
	}
	
	@Override
	public final Continuation4 getContext() {
		return this.delegate.getContext();
	}

	@Override
	public final void resumeWith(Object result) {
		while (true) {
			final Object result2 = this.result;
			final CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
			if (result2 == undecided) {
				do {
					// Retries only while the state is still undecided; if another thread changed
					// it, the outer loop reads it again and takes the matching branch.
					if (SafeContinuation.resultUpdater.compareAndSet(this, undecided, result)) {
						return;
					}
				} while (SafeContinuation.resultUpdater.get(this) == undecided);
				continue;
			}
			final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			if (result2 != suspended) {
				CoroutineErrors.throwIllegalState("Already resumed");
				return;
			}
			do {
				// Moving to RESUMED before forwarding lets only one resume reach the delegate.
				if (SafeContinuation.resultUpdater.compareAndSet(this, suspended, CoroutineSingletons.RESUMED)) {
					this.delegate.resumeWith(result);
					return;
				}
			} while (SafeContinuation.resultUpdater.get(this) == suspended);
		}
	}
	
	@Override
	public final String toString() {
		return new StringBuilder().append("SafeContinuation for ").append(this.delegate).toString();
	}

	public final Object getOrThrowResult() {
		try {
			Object result = this.result;
			final CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
			if (result == undecided) {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				do {
					if (SafeContinuation.resultUpdater.compareAndSet(this, undecided, suspended)) {
						return CoroutineSingletons.COROUTINE_SUSPENDED;
					}
				} while (SafeContinuation.resultUpdater.get(this) == undecided);
				result = this.result;
			}
			// RESUMED means the value has already gone to the delegate, so the caller is told to
			// suspend.
			if (result == CoroutineSingletons.RESUMED) {
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			}
			if (result instanceof Failure) {
				throw ((Failure) result).exception;
			}
			return result;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * The unchecked cast to T lets a checked throwable escape without a throws clause; the method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
	}

	static {
			resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class,
					"result");
	}
	
	public SafeContinuation(final Continuation3 delegate, final CoroutineSingletons result) {
		super();
		this.delegate = delegate;
		this.result = result;
	}
}
