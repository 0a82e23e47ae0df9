/*
 * Factory whose type picks the delegate: 0 gives a PrimaryProviderDelegate and any other value a
 * SecondaryProviderDelegate, while FactoryBase always receives 2.
 */
package unnamed;

public final class ProviderFactory2 extends FactoryBase {
    public final int type;

    public ProviderFactory2(int i) {
        super(2);
        this.type = i;
    }

    public final ProviderDelegate createDelegate() {
        switch (this.type) {
            case 0:
                return new PrimaryProviderDelegate(this);
            default:
                return new SecondaryProviderDelegate(this);
        }
    }
}
