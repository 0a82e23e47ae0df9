/*
 * Coroutine job that also acts as a channel. Send, receive, select, iteration and tryReceive are
 * all forwarded to the wrapped Channel2, and the job's lifecycle closes or cancels that channel.
 * Normal completion closes it with no cause, failure closes it with the failure, and cancellation
 * cancels both the channel and the coroutine.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.JobCancellationException;

public final class DeferredValueImpl extends CoroutineBase implements ProducerHandle, MessageChannel {

    public final Channel2 delegate;

    public DeferredValueImpl(ParentContext parentScope, Channel2 channel2) {
        super(parentScope, true);
        this.delegate = channel2;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // A repeated cancel is ignored. A null cause is replaced by a JobCancellationException
        // that carries this job's cancellation message.
        if (isCancelled()) {
            return;
        }
        cancelInternal(cause == null ? new JobCancellationException(cancellationMessage(), null, this) : cause);
    }

    @Override
    public final Object onSelect(Continuation2 select, Object onSelectFunction) {
        return this.delegate.onSelect(select, onSelectFunction);
    }

    @Override
    public final Object receive(Continuation2 continuation) {
        return this.delegate.receive(continuation);
    }

    @Override
    public final Object tryResume(Object obj) {
        return this.delegate.tryResume(obj);
    }

    @Override
    public final void completeExceptionally(boolean handling, Throwable th) {
        // If the channel accepts this close, nothing more is done. Otherwise, unless the failure
        // is already being handled, it goes to DialogHelper.handleException with this coroutine's
        // context.
        if (this.delegate.closeOrCancel(false, th)) {
            return;
        }
        if (handling) {
            return;
        }
        DialogHelper.handleException(this.context, th);
    }

    @Override
    public final void onCompleted(Object obj) {
        CoroutineUnit unit = (CoroutineUnit) obj;
        this.delegate.closeChannel(null);
    }

    @Override
    public final Object send(SuspendFrame frame) {
        Channel2 channel2 = this.delegate;
        channel2.getClass();
        Object objF = Channel2.sendSuspend(channel2, frame);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return objF;
    }

    /**
     * Installs a single close handler on the channel by compare-and-set. An empty slot takes the
     * handler, and the first loop retries only while the slot is still empty. If the slot holds
     * CLOSED_HANDLER, it is switched to INVOKED_HANDLER and the handler runs at once with
     * channel2.closeCause(). Finding INVOKED_HANDLER or another handler ends in a failure call.
     */
    public final void setHandler(CloseHandler handler) {
        Channel2 channel2 = this.delegate;
        channel2.getClass();
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = Channel2.closeHandlerUpdater;
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(channel2, null, handler)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(channel2) == null);
        Object obj;
        while (true) {
            obj = atomicReferenceFieldUpdater.get(channel2);
            HashSpec hashSpec = ChannelSymbols.CLOSED_HANDLER;
            if (obj != hashSpec) {
                break;
            }
            HashSpec hashSpec2 = ChannelSymbols.INVOKED_HANDLER;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(channel2, hashSpec, hashSpec2)) {
                    handler.invoke(channel2.closeCause());
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(channel2) == hashSpec);
        }
        if (obj == ChannelSymbols.INVOKED_HANDLER) {
            CoroutineUtils.fail("Another handler was already registered and successfully invoked");
            return;
        }
        Logger2.failWith(obj, "Another handler is already registered: ");
    }

    @Override
    public final ChannelIteratorImpl iterator() {
        Channel2 channel2 = this.delegate;
        channel2.getClass();
        return new ChannelIteratorImpl(channel2);
    }

    @Override
    public final Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        this.delegate.closeOrCancel(true, cause);
        cancelCoroutine(cause);
    }
}
