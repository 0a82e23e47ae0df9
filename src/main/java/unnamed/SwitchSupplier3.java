/*
 * Returns a value chosen by kind. Kinds 0 and 1 read mainComponent or extraComponent from a
 * ComponentModule source. Any other kind treats source as a Class and builds a new instance
 * through its public no-argument constructor.
 */
package unnamed;

public final class SwitchSupplier3 implements ValueProvider {
    public final Object source;
    public final int kind;

    public SwitchSupplier3(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            case 0 -> ((ComponentModule) source).mainComponent;
            case 1 -> ((ComponentModule) source).extraComponent;
            default -> {
                Object obj = null;
                Class<?> clazz = (Class<?>) source;
                // Each call creates a fresh instance. A missing or failing constructor, or a type
                // that is not InstantiableComponent, is logged and yields null.
                try {
                    InstantiableComponent dataViewModel = (InstantiableComponent) clazz.getConstructor().newInstance();
                    obj = dataViewModel;
                } catch (Exception e) {
                    ErrorLogger2.logError(e);
                }
                yield obj;
            }
        };
    }
}
