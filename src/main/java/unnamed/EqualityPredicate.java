/*
 * Single-method contract returning a boolean verdict for a pair of objects.
 */
package unnamed;

public interface EqualityPredicate {
    boolean test(final Object p0, final Object p1);
}
