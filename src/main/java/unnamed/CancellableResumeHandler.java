/*
 * Cancel handler bound to a continuation, with kind fixing its behaviour. Kind 0 is cancellable:
 * on cancel it completes the continuation exceptionally with the wrapped cancel result. Other
 * kinds are not cancellable and just resume the continuation with Unit. For kind 0 the
 * continuation's cancellable state slot is changed only by compare-and-set loops that retry while
 * the slot still holds the value they read.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancellableResumeHandler extends CancelHandler
{
	public final int kind;
	public final Continuation2 continuation;
	
	public CancellableResumeHandler(final Continuation2 continuation, final int kind) {
		this.kind = kind;
		this.continuation = continuation;
	}
	
	@Override
	public final boolean isCancellable() {
		switch (this.kind) {
			default: {
				return false;
			}
			case 0 : {
				return true;
			}
		}
	}
	
	@Override
	public final void onCancel(final Throwable t) {
		switch (this.kind) {
			case 0: {
				final Continuation2 continuation = this.continuation;
				final Throwable cause = continuation.wrap(this.getCancelResult());
				if (continuation.isCancellableState()) {
					final CancellableState cancellableState = (CancellableState)continuation.state;
					final AtomicReferenceFieldUpdater updater = CancellableState.UPDATER;
					claim:
					while (true) {
						final Object current = updater.get(cancellableState);
						final MarkerSymbol marker = CancelledMarkers.CANCELLED;
						// If the slot holds the CANCELLED marker, the cause is swapped in and the
						// method returns without completing the continuation; if the slot changed
						// meanwhile, the outer loop reads it again.
						if (ObjectUtils.equal(current, marker)) {
							// hand the cause over to the pending state
							do {
								if (updater.compareAndSet(cancellableState, marker, cause)) {
									return;
								}
							} while (updater.get(cancellableState) == marker);
							continue;
						}
						// A Throwable already in the slot means a cause was recorded earlier, so
						// nothing more is done.
						if (current instanceof Throwable) {
							return;
						}
						// Any other value is cleared to null, and control falls through to the
						// exceptional completion below.
						do {
							if (updater.compareAndSet(cancellableState, current, null)) {
								break claim;
							}
						} while (updater.get(cancellableState) == current);
					}
				}
				continuation.completeExceptionally(cause);
				// Cleanup runs only for continuations that are not in the cancellable state.
				if (!continuation.isCancellableState()) {
					continuation.cleanup();
				}
				return;
			}
			default: {
				this.continuation.resumeWith(Unit.INSTANCE);
				return;
			}
		}
	}
}
