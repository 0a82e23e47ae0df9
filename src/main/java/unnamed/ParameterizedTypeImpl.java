/*
 * Implements a serialisable ParameterizedType value made of a raw class, an optional owner type
 * and type arguments, each passed through DrawableLoader.canonicalize during construction.
 * Equality is delegated to DrawableLoader.equalsParameterized and accepts any ParameterizedType,
 * while hashCode combines the same three parts.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Class cls, Type... arguments) {
        Objects.requireNonNull(cls);
        // An owner is required for non-static member classes, meaning classes that have a
        // declaring class and are not static; top-level and static nested classes may pass null.
        if (ownerType == null && !Modifier.isStatic(cls.getModifiers()) && cls.getDeclaringClass() != null) {
            ThreadUtils.throwIllegalArgumentMessage(TextConcat.withClass(cls, "Must specify owner type for "));
            throw null;
        }
        this.ownerType = ownerType == null ? null : DrawableLoader.canonicalize(ownerType);
        this.rawType = DrawableLoader.canonicalize(cls);
        // Copying first keeps later changes to the caller's varargs array from reaching this
        // instance.
        Type[] copyOf = Arrays.copyOf(arguments, arguments.length);
        this.typeArguments = copyOf;
        // Each argument must be non-null and pass DrawableLoader.checkNotPrimitive before it is
        // replaced in place by its canonical form.
        for (int i = 0; i < copyOf.length; i++) {
            Objects.requireNonNull(copyOf[i]);
            DrawableLoader.checkNotPrimitive(copyOf[i]);
            Type[] typeArr = this.typeArguments;
            typeArr[i] = DrawableLoader.canonicalize(typeArr[i]);
        }
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ParameterizedType) && DrawableLoader.equalsParameterized(this, (ParameterizedType) o);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot modify the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rawType.hashCode();
        Type[] typeArr = this.typeArguments;
        Type type = this.ownerType;
        // A null owner contributes 0; the three hashes are XORed, so the order in which they are
        // combined does not matter.
        return (type != null ? type.hashCode() : 0) ^ (hashCode ^ Arrays.hashCode(typeArr));
    }

    @Override
    public final String toString() {
        int length = this.typeArguments.length;
        Type type = this.rawType;
        // With no arguments, only the raw type's text is returned, without angle brackets.
        if (length == 0) {
            return DrawableLoader.typeToString(type);
        }
        // The capacity guesses 30 characters per type, so two arguments reserve 90.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(DrawableLoader.typeToString(type));
        sb.append("<");
        sb.append(DrawableLoader.typeToString(this.typeArguments[0]));
        // Produces raw<arg0, arg1, ...>, separating arguments with a comma and a space.
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(DrawableLoader.typeToString(this.typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
