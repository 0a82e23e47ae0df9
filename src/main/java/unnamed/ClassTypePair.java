/*
 * Holds a Class together with a TypeHandler in two final fields.
 */
package unnamed;

public final class ClassTypePair {
    public final Class type;
    public final TypeHandler adapter;

    public ClassTypePair(Class class_, TypeHandler typeHandler) {
        this.type = class_;
        this.adapter = typeHandler;
    }
}
