/*
 * IntUnaryOperator that returns its argument unchanged, since every int satisfies the
 * Integer.MAX_VALUE bound it checks.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

public final class MaxValueLimiter implements IntUnaryOperator {
    @Override 
    public final int applyAsInt(int i) {
        int i4 = Integer.MAX_VALUE;
        if (i <= i4) {
            return i;
        }
        AppLog.warn("Request %,d exceeds maximum %,d", new Object[]{i, i4});
        return 0;
    }
}
