/*
 * Passes an EmojiFontHolder to FontProviderResult and exposes a static InstanceHolder.
 */
package unnamed;

public final class ScopedRouter extends FontProviderResult {

    public static final InstanceHolder INSTANCE = new InstanceHolder();

    public ScopedRouter(EmojiFontHolder fontHolder) {
        super(fontHolder);
    }
}
