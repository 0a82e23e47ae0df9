/*
 * Abstract base combining SupportDatabase and StyleProvider; it adds no behaviour of its own.
 */
package unnamed;

public abstract class AbstractHandler implements SupportDatabase, StyleProvider {
    public AbstractHandler() {
    }
}
