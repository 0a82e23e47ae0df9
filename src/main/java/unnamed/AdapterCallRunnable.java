/*
 * Captures an adapter, a name string and a list at construction and, when run, passes all three to
 * one of two static methods of c. The integer type picks which one, so the call can be queued on
 * any executor.
 */
package unnamed;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;

import java.util.List;

public final class AdapterCallRunnable implements Runnable {
    public final int type;
    public final AdapterBaseInterface adapter;
    public final String name;
    public final List items;

    public AdapterCallRunnable(AdapterBaseInterface adapter, String str, List list, int type) {
        this.type = type;
        this.adapter = adapter;
        this.name = str;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        List list = this.items;
        String str = this.name;
        AdapterBaseInterface adapterBaseInterface = this.adapter;
        // Only type 0 selects e. Every other value, negatives included, falls through to d.
        switch (i) {
            case 0:
                com.ironsource.mediationsdk.c.e(adapterBaseInterface, str, list);
                return;
            default:
                com.ironsource.mediationsdk.c.d(adapterBaseInterface, str, list);
                return;
        }
    }
}
