/*
 * Iterates over a channel from a coroutine: hasNext2 fetches the next element into state, and next
 * hands it out and resets state to EMPTY, so the two must be called in that order. hasNext2 claims
 * receive slots by atomically bumping the channel's receive index, maps each index to a segment
 * and a cell, and asks updateCellReceive what the cell holds. The first try never waits. If the
 * cell reports SUSPEND, a cancellable continuation becomes the waiter and the iterator registers
 * itself in a cell, retrying until it gets an element, finds the channel closed or is stored to
 * wait. onStateChanged forwards slot notices to whichever continuation is waiting.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelIteratorImpl implements ViewStateListener2 {
    public final Channel2 channel;
    /**
     * Holds a received element, EMPTY when none is buffered, or CLOSED after the channel was found
     * closed for receive.
     */
    public Object state;
    /**
     * The continuation parked in hasNext2 while this iterator sits in a channel cell; cleared once
     * an element or a close result is delivered.
     */
    public Continuation2 waiter;

    public ChannelIteratorImpl(Channel2 channel2) {
        this.channel = channel2;
        this.state = ChannelSentinels.EMPTY;
    }

    @Override
    public final void onStateChanged(SegmentCancelToken segmentCancelToken, int i) {
        Continuation2 continuation2 = this.waiter;
        if (continuation2 != null) {
            continuation2.onStateChanged(segmentCancelToken, i);
        }
    }

    public final Object hasNext2(ContinuationImpl continuationImpl) {
        boolean z = true;
        Object obj = this.state;
        Checksum checksum = ChannelSentinels.EMPTY;
        // Only EMPTY or CLOSED needs a receive; any other state already holds an unread element,
        // so the method returns true without touching the channel.
        if (obj == checksum || obj == ChannelSentinels.CLOSED) {
            Channel2 channel2 = this.channel;
            ChannelSegment segment = (ChannelSegment) Channel2.segmentUpdater.get(channel2);
            while (true) {
                // The closed check comes first in each pass: a close with a cause rethrows it, and
                // a close without one ends with false.
                if (channel2.isClosedForReceive()) {
                    this.state = ChannelSentinels.CLOSED;
                    Throwable th = channel2.getCloseCause();
                    if (th != null) {
                        int index3 = ExceptionMarkers.marker;
                        throw sneakyThrow(th);
                    }
                    z = false;
                    break;
                }
                // Each pass claims a fresh index, so retries never revisit a slot. With a segment
                // size of 32, index 70 gives segment 2 and cell 6.
                long l = Channel2.receiveIndexUpdater.getAndIncrement(channel2);
                long l2 = ChannelSentinels.SEGMENT_SIZE;
                long l3 = l / l2;
                int i2 = (int) (l % l2);
                ChannelSegment current;
                // When the cached segment is not the one the index falls in, findSegment looks it
                // up; a null result drops this index and loops to claim another.
                if (segment.id != l3) {
                    current = channel2.findSegment(l3, segment);
                    if (current == null) {
                        continue;
                    }
                }
                else {
                    current = segment;
                }

                // The first attempt passes no waiter, so the cell can only hand over an element,
                // ask for a retry or report that the receiver would have to wait.
                Object obj3 = channel2.updateCellReceive(current, i2, l, null);
                if (obj3 == ChannelSentinels.SUCCESS) {
                    // With no waiter supplied, SUCCESS is not an expected outcome here, so it is
                    // raised as an error.
                    StateErrors.raise("unreachable");
                    return null;
                }
                if (obj3 == ChannelSentinels.RETRY) {
                    // An index below the send index is a slot a sender already reached, so it is
                    // marked cleaned before retrying in the same segment.
                    if (l < channel2.getSendIndex()) {
                        current.onSlotCleaned();
                    }
                    segment = current;
                    continue;
                }
                // Any other result is the element itself: the slot is cleaned and the element is
                // buffered for next.
                if (obj3 != ChannelSentinels.SUSPEND) {
                    current.onSlotCleaned();
                    this.state = obj3;
                    break;
                }
                long l6 = l;
                // Waiting is needed: the caller's continuation is intercepted and wrapped in a
                // cancellable one that will carry the boolean answer.
                Continuation2 orCreateCancellableContinuation = DelayUtils
                        .orCreateCancellableContinuation(SaveDialogHelper.intercept(continuationImpl));
                suspend:
                try {
                    // The waiter is set before the second attempt because passing this stores the
                    // iterator in the cell, and onStateChanged must then find the continuation.
                    this.waiter = orCreateCancellableContinuation;
                    Object obj5 = channel2.updateCellReceive(current, i2, l6, this);
                    Function1Lambda function1 = channel2.onUndeliveredElement;
                    HandlerWrapper handler = null;
                    if (obj5 == ChannelSentinels.SUCCESS) {
                        // SUCCESS means the iterator is now stored in the cell; the slot is
                        // reported to the waiting continuation and the method suspends.
                        onStateChanged(current, i2);
                    }
                    else {
                        Boolean value;
                        if (obj5 == ChannelSentinels.RETRY) {
                            if (l6 < channel2.getSendIndex()) {
                                current.onSlotCleaned();
                            }
                            // Retrying restarts from the channel's current segment and repeats the
                            // claim loop, now always passing this as the waiter.
                            ChannelSegment channelSegment = (ChannelSegment) Channel2.segmentUpdater.get(channel2);
                            while (true) {
                                if (channel2.isClosedForReceive()) {
                                    // A closed channel resolves the parked continuation directly:
                                    // false for a plain close, or a Failure wrapping the cause.
                                    Continuation2 continuation22 = this.waiter;
                                    continuation22.getClass();
                                    this.waiter = null;
                                    this.state = ChannelSentinels.CLOSED;
                                    Throwable th2 = channel2.getCloseCause();
                                    if (th2 == null) {
                                        continuation22.resumeWith(Boolean.FALSE);
                                        break suspend;
                                    }
                                    continuation22.resumeWith(new Failure(th2));
                                    break suspend;
                                }
                                long andIncrement2 = Channel2.receiveIndexUpdater.getAndIncrement(channel2);
                                long l11 = ChannelSentinels.SEGMENT_SIZE;
                                long id = andIncrement2 / l11;
                                int i5 = (int) (andIncrement2 % l11);
                                if (channelSegment.id != id) {
                                    ChannelSegment found = channel2.findSegment(id, channelSegment);
                                    if (found == null) {
                                        continue;
                                    }
                                    channelSegment = found;
                                }
                                Object updateCellReceive = channel2.updateCellReceive(channelSegment, i5, andIncrement2, this);
                                if (updateCellReceive == ChannelSentinels.SUCCESS) {
                                    onStateChanged(channelSegment, i5);
                                    break suspend;
                                }
                                if (updateCellReceive == ChannelSentinels.RETRY) {
                                    if (andIncrement2 < channel2.getSendIndex()) {
                                        channelSegment.onSlotCleaned();
                                    }
                                    continue;
                                }
                                if (updateCellReceive == ChannelSentinels.SUSPEND) {
                                    // The continuation was already created, so a second SUSPEND at
                                    // this point has no handling and is treated as an error.
                                    throw new IllegalStateException("unexpected");
                                }
                                channelSegment.onSlotCleaned();
                                this.state = updateCellReceive;
                                this.waiter = null;
                                value = Boolean.TRUE;
                                // When the channel has an undelivered-element callback, it is
                                // wrapped with the received element and handed to resume together
                                // with true.
                                if (function1 != null) {
                                    handler = new HandlerWrapper(3, function1, updateCellReceive);
                                }
                                break;
                            }
                        }
                        else {
                            current.onSlotCleaned();
                            this.state = obj5;
                            this.waiter = null;
                            value = Boolean.TRUE;
                            if (function1 != null) {
                                handler = new HandlerWrapper(3, function1, obj5);
                            }
                        }
                        orCreateCancellableContinuation.resume(value, handler);
                    }
                }
                catch (Throwable th3) {
                    // Any throw cancels the continuation before propagating, so no waiter is left
                    // pending.
                    orCreateCancellableContinuation.cancel();
                    throw th3;
                }
                // Returns either the resolved boolean or the suspension marker supplied by the
                // continuation.
                Object result = orCreateCancellableContinuation.getResult();
                CoroutineSingletons singletons =
                        CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
        }
        // Reached when an element was already buffered or was received without waiting, giving
        // true, or after a close with no cause, giving false.
        return Boolean.valueOf(z);
    }

    public final Object next() {
        Object obj = this.state;
        Checksum checksum = ChannelSentinels.EMPTY;
        // Calling next without a prior successful hasNext2 leaves state EMPTY, which is reported
        // as an error.
        if (obj == checksum) {
            StateErrors.raise("`hasNext()` has not been invoked");
            return null;
        }
        // State goes back to EMPTY before returning, so the following hasNext2 fetches a new
        // element instead of repeating this one.
        this.state = checksum;
        // A CLOSED state means hasNext2 returned false; asking for an element then throws the
        // channel's receive exception.
        if (obj == ChannelSentinels.CLOSED) {
            Throwable th = this.channel.getReceiveException();
            int i = ExceptionMarkers.marker;
            throw sneakyThrow(th);
        }
        return obj;
    }

    // Rethrows a throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
