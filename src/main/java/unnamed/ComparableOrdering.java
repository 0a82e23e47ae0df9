/*
 * Ordering for Comparable values with two shared instances, natural and reversed, chosen by kind;
 * each instance's reverse2 returns the other one.
 */
package unnamed;

import java.io.Serializable;

public final class ComparableOrdering extends BaseOrdering implements Serializable {
    public static final ComparableOrdering NATURAL = new ComparableOrdering(0);
    public static final ComparableOrdering REVERSE = new ComparableOrdering(1);
    public final int kind;

    public ComparableOrdering(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final BaseOrdering reverse2() {
        // Kind 0 is natural, and any other kind is treated as reversed.
        switch (this.kind) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            Comparable comparable = (Comparable) obj;
            Comparable comparable2 = (Comparable) obj2;
            // Both getClass calls fail fast with NullPointerException on a null argument before
            // comparing.
            comparable.getClass();
            comparable2.getClass();
            return comparable.compareTo(comparable2);
        }
        Comparable comparable3 = (Comparable) obj;
        Comparable comparable4 = (Comparable) obj2;
        comparable3.getClass();
        // Reverse order swaps the operands: comparing 1 with 2 yields a positive result. The same
        // instance compares as 0, and only the first argument is null-checked.
        return comparable3 == comparable4 ? 0 : comparable4.compareTo(comparable3);
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
