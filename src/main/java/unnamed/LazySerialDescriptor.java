/*
 * A TypeDescriptor that forwards almost every call to a descriptor produced on demand by a
 * ValueSupplier wrapped in ThreadSafeWrapper. isInline, isNullable and getAnnotations answer on
 * their own without touching the delegate, so those three work even before the producer runs.
 * Every other member calls getDelegate first.
 */
package unnamed;

import java.util.List;

public final class LazySerialDescriptor implements TypeDescriptor {
        public final ThreadSafeWrapper lazyDelegate;

        public LazySerialDescriptor(ValueSupplier producer) {
            lazyDelegate = new ThreadSafeWrapper(producer);
        }

        public final TypeDescriptor getDelegate() {
            // Each call fetches the value from the wrapper and casts it; a producer that returns
            // anything else causes a ClassCastException here.
            return (TypeDescriptor) lazyDelegate.getValue();
        }

        @Override // unnamed.TypeDescriptor
        public final boolean isInline() {
            return false;
        }

        @Override // unnamed.TypeDescriptor
        public final boolean isNullable() {
            return false;
        }

        @Override // unnamed.TypeDescriptor
        public final DelayUtils getKind() {
            return getDelegate().getKind();
        }

        @Override // unnamed.TypeDescriptor
        public final int getElementsCount() {
            return getDelegate().getElementsCount();
        }

        @Override // unnamed.TypeDescriptor
        public final String getElementName(int index) {
            return getDelegate().getElementName(index);
        }

        @Override // unnamed.TypeDescriptor
        public final int getElementIndex(String name) {
            // Rejects a null name with NullPointerException before the delegate is fetched.
            name.getClass();
            return getDelegate().getElementIndex(name);
        }

        @Override // unnamed.TypeDescriptor
        public final List getElementAnnotations(int index) {
            return getDelegate().getElementAnnotations(index);
        }

        @Override // unnamed.TypeDescriptor
        public final List getAnnotations() {
            // Annotations are not forwarded; the shared SignalSource.emptyList is returned
            // whatever the delegate holds.
            return SignalSource.emptyList;
        }

        @Override // unnamed.TypeDescriptor
        public final TypeDescriptor getElementDescriptor(int index) {
            return getDelegate().getElementDescriptor(index);
        }

        @Override // unnamed.TypeDescriptor
        public final String getSerialName() {
            return getDelegate().getSerialName();
        }

        @Override // unnamed.TypeDescriptor
        public final boolean isElementOptional(int index) {
            return getDelegate().isElementOptional(index);
        }
    }
