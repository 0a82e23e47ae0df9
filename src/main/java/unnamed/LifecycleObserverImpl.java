/*
 * Ties a Waiter and an optional Store to an Android lifecycle. ON_CREATE launches a
 * ConsentWaitCoroutine in scope; ON_START opens the store's ResumeGate and resumes everything
 * queued on it, then lifts the waiter's pause and resumes its next pending continuation; ON_STOP
 * pauses the waiter and ON_DESTROY cancels it. The waiter's pause therefore tracks whether the
 * lifecycle owner is started or stopped.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle$Event;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineStart;

public final class LifecycleObserverImpl implements LifecycleEventListener
{
    public final ContextScope scope;
    public final Store store;
    public final Waiter waiter;
    public final ConsentState context;
    public final View view;

    public LifecycleObserverImpl(final ContextScope scope, final Store store, final Waiter waiter, final ConsentState context, final View view) {
        this.scope = scope;
        this.store = store;
        this.waiter = waiter;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void onStateChanged(final androidx.lifecycle.LifecycleOwner lifecycleProvider, final Lifecycle$Event lifecycle$Event) {
        PendingContinuation pending = null;
        switch (lifecycle$Event) {
            case ON_CREATE: {
                // UNDISPATCHED runs the coroutine in the calling thread up to its first
                // suspension, so it begins inside this callback.
                ObjectUtils.launch(this.scope, null, CoroutineStart.UNDISPATCHED, new ConsentWaitCoroutine(this.context, this.waiter, lifecycleProvider, this, this.view, null, 2), 1);
                return;
            }
            case ON_START: {
                final Store store = this.store;
                if (store != null) {
                    final ResumeGate gate = (ResumeGate) store.gate;
                    synchronized (gate.lock) {
                        boolean isOpen;
                        // The same lock is taken again; Java monitors are reentrant, so this
                        // nested block cannot deadlock.
                        synchronized (gate.lock) {
                            isOpen = gate.isOpen;
                        }
                        if (!isOpen) {
                            // Swap the waiting list with the spare one, then resume everything that was waiting
                            final ArrayList awaiters = (ArrayList) gate.awaiters;
                            gate.awaiters = (ArrayList) gate.spareList;
                            gate.spareList = awaiters;
                            gate.isOpen = true;
                            // The old list is walked and then cleared so it can serve as the spare
                            // list next time, leaving no stale callers in either list.
                            final int size = awaiters.size();
                            for (int i = 0; i < size; i++) {
                                ((ResumableCall) awaiters.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            awaiters.clear();
                        }
                    }
                }
                final Waiter waiter = this.waiter;
                synchronized (waiter.stateLock) {
                    // Nothing is resumed unless the waiter was paused, so repeated ON_START events
                    // resume at most once per pause.
                    if (waiter.paused) {
                        waiter.paused = false;
                        pending = waiter.nextPending();
                    }
                }
                // Only the continuation is taken under stateLock; it is resumed after the lock is
                // released, so the resumed code never runs while holding it.
                if (pending != null) {
                    ((PendingContinuationImpl) pending).resumeWith(Unit.INSTANCE);
                }
                break;
            }
            case ON_STOP: {
                final Waiter waiter = this.waiter;
                synchronized (waiter.stateLock) {
                    waiter.paused = true;
                }
                return;
            }
            case ON_DESTROY:
                this.waiter.cancel();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            default:
                AccessibilityActionHelper.throwNoWhenBranchMatched();
                return;
        }
    }
}
