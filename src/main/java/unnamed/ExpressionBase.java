/*
 * Marker interface that extends Kotlin's Function type and adds no members of its own.
 */
package unnamed;

public interface ExpressionBase extends kotlin.Function {
}
