/*
 * Adds three components on the immediate path and one IndexedDeferredComponent, with index 17, on
 * the deferred path. The caller decides which method runs.
 */
package unnamed;

public class ComponentRegistrar implements ComponentModule {
    @Override
    public final void register(ComponentRegistry registry) {
        registry.add(new PrimaryComponent());
        registry.add(new SecondaryComponent());
        registry.add(new IndexedComponent(17));
    }

    @Override
    public final void registerDeferred(ComponentRegistry registry) {
        registry.add(new IndexedDeferredComponent(17));
    }
}
