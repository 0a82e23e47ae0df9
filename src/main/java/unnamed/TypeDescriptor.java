/*
 * Wraps a DescriptorImpl with a class reference and passes every element query to the wrapped
 * descriptor. Only the serial name is its own: the wrapped name with the class's simple name in
 * angle brackets. Equality needs an equal wrapped descriptor and an equal kClass, and the hash
 * mixes the built name with kClass. It always reports itself as not nullable and not inline.
 */
package unnamed;

import java.util.List;

public final class TypeDescriptor implements SerialDescriptor {
    public final DescriptorImpl original;
    public final ClassRef kClass;
    public final String descriptorName;

    public TypeDescriptor(DescriptorImpl original, ClassRef kClass) {
        // getClass() on kClass throws NullPointerException when it is null, before any field is
        // set.
        kClass.getClass();
        this.original = original;
        this.kClass = kClass;
        // Example: wrapped name "Foo" and simple name "Bar" give "Foo<Bar>".
        this.descriptorName = original.serialName + "<" + kClass.getSimpleName() + ">";
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        // Fails fast with NullPointerException on a null name.
        name.getClass();
        return this.original.getElementIndex(name);
    }

    @Override
    public final MediaUtilityBase getKind() {
        return this.original.kind;
    }

    @Override
    public final int getElementsCount() {
        return this.original.elementsCount;
    }

    @Override
    public final boolean equals(Object other) {
        TypeDescriptor descriptor = null;
        if (other instanceof TypeDescriptor) {
            descriptor = (TypeDescriptor) other;
        }
        return descriptor != null &&
                this.original.equals(descriptor.original) &&
                SecurityUtils.equalObjects(descriptor.kClass, this.kClass);
    }

    @Override
    public final String getElementName(int i) {
        // An index outside the wrapped descriptor's element count throws
        // ArrayIndexOutOfBoundsException, as do the other indexed getters.
        return this.original.elementNames[i];
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.original.elementAnnotations[index];
    }

    @Override
    public final List getAnnotations() {
        return this.original.annotations;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.original.elementDescriptors[index];
    }

    @Override
    public final int hashCode() {
        // The hash is descriptorName's hash plus 31 times kClass's hash.
        return this.descriptorName.hashCode() + (this.kClass.hashCode() * 31);
    }

    @Override
    public final String getSerialName() {
        return this.descriptorName;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.original.elementOptionality[i];
    }

    @Override
    public final String toString() {
        return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ')';
    }
}
