/*
 * Receives an Outcome and builds a PivTask from it plus the stored subject and param. It wraps
 * that task with Outcome.of and adds it to the shared queue. kind picks the PivTask constructor
 * and the types the fields are cast to.
 */
package unnamed;

import com.yubico.yubikit.piv.Slot;

import java.io.Serializable;
import java.security.KeyStore;
import java.security.interfaces.ECPublicKey;
import java.util.concurrent.ArrayBlockingQueue;

public final class PivOperationCallback implements ResultListener {
    public final int kind;
    public final Serializable subject;
    public final ArrayBlockingQueue queue;
    public final Object param;

    /**
     * Fits kinds 0 and 1, where subject is a Slot and param is a protection parameter or a char
     * array. A higher kind with this constructor fails its casts in invoke.
     */
    public PivOperationCallback(ArrayBlockingQueue queue, Slot slot, Object param, int kind) {
        this.kind = kind;
        this.queue = queue;
        this.subject = slot;
        this.param = param;
    }

    /**
     * Fits kind 2, where param is a byte array, and higher kinds, where subject is an EC key
     * reference and param an EC public key.
     */
    public PivOperationCallback(PivPrivateKeyRef subject, ArrayBlockingQueue queue, Serializable param, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.queue = queue;
        this.param = param;
    }

    @Override
    public final void invoke(Object value) {
        switch (this.kind) {
            case 0:
                // ArrayBlockingQueue.add throws IllegalStateException when the queue is full
                // instead of waiting for space.
                this.queue.add(Outcome.of(new PivTask((Outcome) value, (Slot) this.subject, (KeyStore.ProtectionParameter) this.param, 10)));
                return;
            case 1:
                this.queue.add(Outcome.of(new PivTask((Outcome) value, (Slot) this.subject, (char[]) this.param, 9)));
                return;
            case 2:
                this.queue.add(Outcome.of(new PivTask((PivPrivateKeyRef) this.subject, (Outcome) value, (byte[]) this.param, 11)));
                return;
            default:
                this.queue.add(Outcome.of(new PivTask((PivEcPrivateKeyRef) this.subject, (Outcome) value, (ECPublicKey) this.param, 12)));
                return;
        }
    }
}
