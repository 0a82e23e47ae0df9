/*
 * Supplies one of two objects tied to a NavigationHost, chosen by kind.
 */
package unnamed;

public final class ProviderFactory implements ValueSupplier {
    public final int kind;
    public final NavigationHost owner;

    public ProviderFactory(final NavigationHost owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new object. Kind 0 registers a NavigationInput with the host's
        // navigation event dispatcher before returning it; every other kind returns a
        // CallbackDispatcher that wraps DispatchTask(owner, 29).
        switch (this.kind) {
            default: {
                final CallbackDispatcher dispatcher = new CallbackDispatcher(new DispatchTask(this.owner, 29));
                return dispatcher;
            }
            case 0: {
                final NavigationInput input = new NavigationInput();
                this.owner.getNavigationEventDispatcher().addInput(input);
                return input;
            }
        }
    }
}
