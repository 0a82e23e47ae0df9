/*
 * Supplies density and font scale by forwarding them to the delegate, and builds action adapters
 * around loaders, keeping the last one as its binding.
 */
package unnamed;

public final class DelegatingSource3 implements DensityScope {
    public ActionCallbackAdapter binding;
    public DensityOwner delegate;

    @Override
    public final float getDensity() {
        // The delegate must be set before either getter is called, and each call reads the
        // delegate's current density afresh.
        return delegate.requireDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return delegate.requireDensity().getFontScale();
    }

    /**
     * Each call builds a new adapter and replaces the previous binding.
     */
    public final ActionCallbackAdapter wrapWith(ActionFunction resourceLoader) {
        ActionCallbackAdapter adapter = new ActionCallbackAdapter(0);
        adapter.delegate = resourceLoader;
        binding = adapter;
        return adapter;
    }
}
