/*
 * Returns, on each invoke, the current value held by the owner's stateHolder, read as a
 * MutableStateHolder and cast to ResultValue; every index gives the same read, so nothing is
 * cached here.
 */
package unnamed;

public final class LazyValueProvider implements ValueSupplier
{
    public final int index;
    public final ProviderHolder owner;

    public LazyValueProvider(final ProviderHolder owner, final int n) {
        this.index = n;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                return (ResultValue)((MutableStateHolder)this.owner.stateHolder).getValue();
            }
            case 0: {
                return (ResultValue)((MutableStateHolder)this.owner.stateHolder).getValue();
            }
        }
    }
}
