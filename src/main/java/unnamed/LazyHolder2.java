/*
 * Interface constant holding an ImmutableArrayList built from a LockHolder(9) supplier.
 */
package unnamed;

public interface LazyHolder2 {
    public static final ImmutableArrayList lazyValue = ImmutableCollection.fromSupplier(new LockHolder(9));
}
