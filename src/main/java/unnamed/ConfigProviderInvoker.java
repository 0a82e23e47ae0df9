/*
 * Holds a deferred call with a stored Context and config. invoke calls x.a when index is 0, calls
 * x.b for any other index, and returns that call's result.
 */
package unnamed;

import android.content.Context;

public final class ConfigProviderInvoker implements ValueSupplier {
    public final int index;
    public final Context context;
    public final com.inmobi.media.s config;

    public ConfigProviderInvoker(Context context, com.inmobi.media.s config, int index) {
        this.index = index;
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return com.inmobi.media.x.a(this.context, this.config);
            default:
                return com.inmobi.media.x.b(this.context, this.config);
        }
    }
}
