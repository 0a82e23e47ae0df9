/*
 * Result listener that turns each received Outcome into a PivSlotTask for the stored PIV slot,
 * wraps it with Outcome.attempt and adds it to a shared blocking queue.
 */
package unnamed;

import com.yubico.yubikit.piv.Slot;

import java.util.concurrent.ArrayBlockingQueue;

public final class QueueingCallback implements ResultListener {
    public final int kind;
    public final ArrayBlockingQueue queue;
    public final Slot slot;

    public QueueingCallback(ArrayBlockingQueue arrayBlockingQueue, Slot slot, int kind) {
        this.kind = kind;
        this.queue = arrayBlockingQueue;
        this.slot = slot;
    }

    @Override // unnamed.ResultListener
    public final void invoke(Object obj) {
        Outcome attempt;
        Outcome outcome = (Outcome) obj;
        // Kind 0 builds the task with mode 0; any other kind, not only 1, builds it with mode 1.
        switch (this.kind) {
            case 0:
                attempt = Outcome.attempt(new PivSlotTask(outcome, this.slot, 0));
                break;
            default:
                attempt = Outcome.attempt(new PivSlotTask(outcome, this.slot, 1));
                break;
        }
        // add on an ArrayBlockingQueue throws IllegalStateException when the queue is full instead
        // of waiting for space.
        this.queue.add(attempt);
    }
}
