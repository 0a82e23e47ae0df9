/*
 * Exposes five boolean modifier flags for a reflected callable.
 */
package unnamed;

public interface FunctionModifiers extends ReflectedCallable, Marker2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
