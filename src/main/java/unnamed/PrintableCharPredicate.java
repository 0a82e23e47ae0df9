/*
 * Accepts the code points 32 through 255 and tab (9), and rejects all others.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class PrintableCharPredicate implements IntPredicate {
    @Override
    public final boolean test(int i) {
        return (i >= 32 && i <= 255) || i == 9;
    }
}
