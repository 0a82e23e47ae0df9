/*
 * Holds a shared MultiTypeHandler built with 21 and false. Its delegate comes from
 * awaitInitialization when FeatureFlags.isEnabled is true, and is null otherwise.
 */
package unnamed;

public final class MultiTypeHandlers
{
    public static final MultiTypeHandler HANDLER;
    
    static {
        HANDLER = new MultiTypeHandler(21, false);
        if (FeatureFlags.isEnabled()) {
            MultiTypeHandlers.HANDLER.delegate = MultiTypeHandlers.HANDLER.awaitInitialization();
        }
        else {
            MultiTypeHandlers.HANDLER.delegate = null;
        }
    }
    
}
