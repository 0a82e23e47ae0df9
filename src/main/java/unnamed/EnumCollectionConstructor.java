/*
 * Creates an empty EnumSet when kind is 0, and an empty EnumMap for any other kind. The enum class
 * comes from the first type argument of the stored generic type. If that type is not
 * parameterized, or its first argument is not a Class, the type is passed to
 * ReflectionErrors.reportInvalidType with a matching message, and null is returned once that call
 * returns.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ValueProvider {
    public final int kind;
    public final Type type;

    public EnumCollectionConstructor(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object provideValue() {
        int kind = this.kind;
        Type type = this.type;
        Object value = null;
        switch (kind) {
            case 0:
                if (type instanceof ParameterizedType) {
                    // For EnumSet<Color> this argument is Color.class; a wildcard or a type
                    // variable is not a Class and is reported instead.
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        value = EnumSet.noneOf((Class) elementType);
                    } else {
                        ReflectionErrors.reportInvalidType(type, "Invalid EnumSet type: ");
                    }
                } else {
                    ReflectionErrors.reportInvalidType(type, "Invalid EnumSet type: ");
                }
                return value;
            default:
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        value = new EnumMap<>((Class) elementType);
                    } else {
                        ReflectionErrors.reportInvalidType(type, "Invalid EnumMap type: ");
                    }
                } else {
                    ReflectionErrors.reportInvalidType(type, "Invalid EnumMap type: ");
                }
                return value;
        }
    }
}
