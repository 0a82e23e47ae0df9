/*
 * Holds one shared DefaultHolder, built from a FeatureSupplier when the class is initialized.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final DefaultHolder DEFAULT = new DefaultHolder(new FeatureSupplier(8));
}
