/*
 * Describes the nullable form of a wrapped SerialDescriptor. It reports isNullable as true and
 * appends '?' to the serial name. Element names are collected once and cached, and the remaining
 * queries go to the wrapped descriptor. Equality and hashing depend only on the wrapped
 * descriptor, so wrappers of equal descriptors are equal.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableSerialDescriptor implements SerialDescriptor, ElementNamesHolder {
    public final SerialDescriptor delegate;
    public final Set elementNames;
    public final String serialName;

    public NullableSerialDescriptor(SerialDescriptor serialDescriptor) {
        // A null descriptor fails here with NullPointerException before any field is set.
        serialDescriptor.getClass();
        this.delegate = serialDescriptor;
        // A delegate named "Foo" yields "Foo?".
        this.serialName = serialDescriptor.getSerialName() + '?';
        // Computed once at construction, so later calls return this same set.
        this.elementNames = DisplayUtils.collectElementNames(serialDescriptor);
    }

    @Override // unnamed.ElementNamesHolder
    public final Set getElementNames() {
        return this.elementNames;
    }

    @Override // unnamed.SerialDescriptor
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override // unnamed.SerialDescriptor
    public final int getElementIndex(String str) {
        // getClass() rejects a null name with NullPointerException before delegating.
        str.getClass();
        return this.delegate.getElementIndex(str);
    }

    @Override // unnamed.SerialDescriptor
    public final List getElementAnnotations(int index) {
        return this.delegate.getElementAnnotations(index);
    }

    @Override // unnamed.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override // unnamed.SerialDescriptor
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override // unnamed.SerialDescriptor
    public final DelayUtils getKind() {
        return this.delegate.getKind();
    }

    @Override // unnamed.SerialDescriptor
    public final String getSerialName() {
        return this.serialName;
    }

    @Override // unnamed.SerialDescriptor
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NullableSerialDescriptor) {
            SerialDescriptor serialDescriptor = ((NullableSerialDescriptor) obj).delegate;
            // Only the delegates are compared, through ObjectUtils.equal; the suffixed name
            // follows from them.
            return ObjectUtils.equal(this.delegate, serialDescriptor);
        }
        return false;
    }

    @Override // unnamed.SerialDescriptor
    public final String getElementName(int index) {
        return this.delegate.getElementName(index);
    }

    @Override // unnamed.SerialDescriptor
    public final boolean isElementOptional(int index) {
        return this.delegate.isElementOptional(index);
    }

    @Override // unnamed.SerialDescriptor
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final int hashCode() {
        // Derived from the delegate's hash alone, in line with equals.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Built from the delegate's toString rather than from serialName.
        return this.delegate + "?";
    }
}
