/*
 * Picks a transport factory by the target URI's scheme and delegates creation to it. A scheme with
 * no registered factory yields null.
 */
package unnamed;

import java.net.URI;

public final class SchemeRoutingTransportFactory extends MediaUtilityBase {

    public final TransportRegistry registry;

    public SchemeRoutingTransportFactory(TransportRegistry registry) {
        super(15);
        this.registry = registry;
    }

    @Override
    public final io.grpc.internal.a createTransport(URI targetUri, TransportOptions transportOptions) {
        TransportRegistry registry = this.registry;
        SchemeMap map;
        // Only reading the map reference is done under the registry's lock; the scheme lookup
        // happens after the lock is released.
        synchronized (registry) {
            map = registry.schemeMap;
        }
        MediaUtilityBase transportFactory = (SchemeTransportFactory) map.get(targetUri.getScheme());

        if (transportFactory == null) {
            return null;
        }

        return transportFactory.createTransport(targetUri, transportOptions);
    }
}
