/*
 * Describes a type as a PlainDescriptor paired with a KClassRef. Its serial name is the original's
 * name followed by the class display name in angle brackets, while kind, annotations and every
 * element query are answered from the wrapped original. It always reports itself as neither
 * nullable nor inline, and two instances are equal when both their originals and their class
 * references are equal.
 */
package unnamed;

import java.util.List;

public final class ContextDescriptor implements TypeDescriptor {

    public final String serialName;
    public final PlainDescriptor original;
    public final KClassRef kClass;

    public ContextDescriptor(PlainDescriptor original, KClassRef kClass) {
        // Null check on kClass: a null argument throws NullPointerException before any field is
        // assigned.
        kClass.getClass();
        this.original = original;
        this.kClass = kClass;
        // For an original named Foo and a class whose display name is Bar, serialName becomes
        // Foo<Bar>.
        this.serialName = this.original.name + '<' + kClass.displayName() + '>';
    }

    @Override
    public final DescriptorKind getKind() {
        return this.original.kind;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int indexOfElement(String name) {
        name.getClass();
        return this.original.indexOf(name);
    }

    @Override
    public final int elementCount() {
        return this.original.elementCount;
    }

    @Override
    public final String elementName(int index) {
        // Indexes the original's arrays directly, so an index outside the element range throws
        // ArrayIndexOutOfBoundsException; the other per-element lookups below behave the same way.
        return this.original.elementNames[index];
    }

    @Override
    public final List elementAnnotations(int index) {
        return this.original.elementAnnotations[index];
    }

    @Override
    public final List getAnnotations() {
        return this.original.annotations;
    }

    @Override
    public final TypeDescriptor elementDescriptor(int index) {
        return this.original.elementDescriptors[index];
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.original.optionalElements[index];
    }

    @Override
    public final boolean equals(Object other) {
        ContextDescriptor that;
        if (other instanceof ContextDescriptor) {
            that = (ContextDescriptor) other;
        } else {
            that = null;
        }

        // A null or non-ContextDescriptor argument leaves that as null, so the result is false.
        return that != null && this.original.equals(that.original) && ObjectUtils.areEqual(that.kClass, this.kClass);
    }

    @Override
    public final int hashCode() {
        return this.serialName.hashCode() + this.kClass.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ')';
    }
}
