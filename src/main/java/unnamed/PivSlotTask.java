/*
 * Runs one PIV slot job on the session from provider, chosen by kind. Kind 0 calls D with the
 * slot's object id and null, then returns true. Other kinds return m's result for the slot.
 */
package unnamed;

import com.yubico.yubikit.piv.Slot;

import java.util.concurrent.Callable;

public final class PivSlotTask implements Callable {
    public final int kind;
    public final Outcome provider;
    public final Slot slot;

    public PivSlotTask(Outcome provider, Slot slot, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.slot = slot;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Slot slot = this.slot;
                Outcome provider = this.provider;
                com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) provider.getOrThrow();
                // getClass throws NullPointerException on a null session before D runs.
                session.getClass();
                session.D(slot.objectId, null);
                return Boolean.TRUE;
            }
            default: {
                Slot slot = this.slot;
                Outcome provider = this.provider;
                return ((com.yubico.yubikit.piv.e) provider.getOrThrow()).m(slot);
            }
        }
    }
}
