/*
 * Reverses an order by swapping the arguments passed to the wrapped ordering. Equality and hashing
 * follow the wrapped ordering, so reversals of equal orderings are equal.
 */
package unnamed;

import java.io.Serializable;

/**
 * An ordering that uses the reverse of a given order.
 */
public final class ReverseOrdering extends Ordering implements Serializable {
    public final Ordering original;

    public ReverseOrdering(Ordering forwardOrder) {
        super(0);
        this.original = forwardOrder;
    }

    @Override
    public final Ordering getOriginal() {
        return original;
    }

    @Override
    public final int compare(Object a, Object b) {
        // With natural order, compare(1, 2) calls original.compare(2, 1), which is positive, so 2
        // sorts before 1.
        return this.original.compare(b, a);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ReverseOrdering) {
            ReverseOrdering other = (ReverseOrdering) object;
            return this.original.equals(other.original);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Negating gives a hash different from the wrapped ordering's, while reversals of equal
        // orderings still hash alike.
        return -this.original.hashCode();
    }

    @Override
    public final String toString() {
        return this.original + ".reverse()";
    }
}
