/*
 * Caches one transport backend per name, built on first request from the factory the loader
 * returns for that name. Lookup and creation run under the instance lock, so concurrent callers
 * asking for the same name share one instance. Each backend gets a context built from the holder's
 * Context, its two TimeSources and the name.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportBackendRegistry {
    public final HashMap backends;
    public final ResourceHolder contextHolder;
    public final BackendFactoryLoader factoryProvider;

    public TransportBackendRegistry(Context context, ResourceHolder resourceHolder) {
        this.backends = new HashMap();
        this.factoryProvider = new BackendFactoryLoader(context);
        this.contextHolder = resourceHolder;
    }

    public final BackendInstance getOrCreateBackend(String name) {
        BackendInstance backend;
        synchronized (this) {
            if (!this.backends.containsKey(name)) {
                CctBackendFactory factory = this.factoryProvider.getFactory(name);
                // Without a factory, null is returned and nothing is cached, so a later call tries
                // the lookup again.
                if (factory == null) {
                    return null;
                }
                ResourceHolder resourceHolder = this.contextHolder;
                // The holder's slots must contain a Context and two TimeSources in this order for
                // these casts to succeed.
                Context context = (Context) resourceHolder.primary;
                TimeSource firstTimeSource = (TimeSource) resourceHolder.secondary;
                TimeSource secondTimeSource = (TimeSource) resourceHolder.tertiary;
                this.backends.put(name, factory.create(new BackendContext(context, firstTimeSource, secondTimeSource, name)));
            }
            backend = (BackendInstance) this.backends.get(name);
        }
        return backend;
    }
}
