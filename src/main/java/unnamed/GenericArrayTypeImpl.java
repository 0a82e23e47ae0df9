/*
 * Holds one component type as a GenericArrayType; equality and text output are delegated to
 * ServiceLocator helpers.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        this.componentType = componentType;
    }

    @Override
    public final boolean equals(Object other) {
        // Any GenericArrayType can be equal to this one, including other implementations;
        // ServiceLocator.typesEqual decides.
        return (other instanceof GenericArrayType) && ServiceLocator.typesEqual(this, (GenericArrayType) other);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // Uses the component's hash alone, so a null component type throws NullPointerException
        // here.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // The component's text from ServiceLocator.typeToString followed by "[]".
        return ServiceLocator.typeToString(this.componentType) + "[]";
    }
}
