/*
 * Declares a single accessor through which implementers supply a ProvidedValue.
 */
package unnamed;

public interface StyleProvider {
   ProvidedValue getValue();
}
