/*
 * Base for custom equality: equivalent itself settles identical references and any null, so
 * through it areEquivalent is reached only with two distinct non-null objects.
 */
package unnamed;

public abstract class Equivalence {
    public Equivalence() {
    }

    public final boolean equivalent(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return areEquivalent(a, b);
    }

    public abstract boolean areEquivalent(Object a, Object b);

    public abstract int hashOf(Object t);

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    public Equivalence(int i) {
    }
}
