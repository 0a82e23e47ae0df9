/*
 * Holds a Class together with a TypeHandler in two final fields, set once by the constructor.
 */
package unnamed;

public final class ClassHandlerPair {
    public final Class type;
    public final TypeHandler handler;

    public ClassHandlerPair(Class type, TypeHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
