/*
 * Kotlin function type taking four untyped arguments and returning an untyped result.
 */
package unnamed;

public interface QuadFunction extends kotlin.Function {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
