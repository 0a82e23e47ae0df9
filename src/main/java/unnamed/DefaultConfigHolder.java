/*
 * Holds one shared ComposableFunction instance, created once when the class loads.
 */
package unnamed;

public abstract class DefaultConfigHolder {

    public static final ComposableFunction defaultConfig = new ComposableFunction(641200809, false, Injector.r);
}
