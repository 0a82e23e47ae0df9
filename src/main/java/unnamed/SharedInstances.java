/*
 * Holds one SharedHolder built from Provider.DEFAULT, created once when the class loads.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedHolder shared = new SharedHolder(Provider.DEFAULT);
}
