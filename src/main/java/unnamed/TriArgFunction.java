/*
 * Kotlin function type that takes three untyped arguments and returns an untyped result.
 */
package unnamed;

public interface TriArgFunction extends kotlin.Function {
  Object invoke(Object first, Object second, Object third);
}
