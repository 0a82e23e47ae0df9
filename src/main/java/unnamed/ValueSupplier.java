/*
 * A zero-argument function returning an Object, typed as a Kotlin Function.
 */
package unnamed;

public interface ValueSupplier extends kotlin.Function {
    Object invoke();
}
