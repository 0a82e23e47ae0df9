/*
 * Runnable whose kind, fixed at construction, chooses one action on the ConsentState payload: kind
 * 0 calls the payload's callback, and kinds 1 to 4 and any other value pass the payload to a
 * matching static method.
 */
package unnamed;

import com.inmobi.sdk.InMobiSdk;

public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final ConsentState payload;

    public SwitchRunnable(ConsentState payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ConsentState cs = this.payload;
                // callback must be a ValueSupplier or the cast throws; a null callback makes this
                // kind do nothing.
                ValueSupplier supplier = (ValueSupplier) cs.callback;
                if (supplier != null) {
                    supplier.invoke();
                    return;
                }
                return;
            }
            case 1: {
                InMobiSdk.a(this.payload);
                return;
            }
            case 2: {
                com.inmobi.media.lm.a(this.payload);
                return;
            }
            case 3: {
                com.inmobi.media.lm.b(this.payload);
                return;
            }
            case 4: {
                com.inmobi.media.lm.c(this.payload);
                return;
            }
            // Any kind above 4 or below 0 ends here.
            default: {
                com.inmobi.media.lm.d(this.payload);
            }
        }
    }
}
