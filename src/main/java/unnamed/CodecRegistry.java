/*
 * Keeps content stream providers in a concurrent map keyed by each provider's name. A later
 * provider with the same name replaces an earlier one. DEFAULT registers two providers.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CodecRegistry {
    public final ConcurrentHashMap handlers = new ConcurrentHashMap();
    public static final CodecRegistry DEFAULT = new CodecRegistry(new MiscHelper((byte) 0, 20), CropChangedEvent.INSTANCE);

    public CodecRegistry(ContentStreamProvider... contentStreamProviderArray) {
        for (ContentStreamProvider provider : contentStreamProviderArray) {
            this.handlers.put(provider.getName(), provider);
        }
    }
}
