/*
 * Switch lookup for VelocityTracker1D.Strategy ordinals: Impulse maps to 1, Lsq2 to 2, and any
 * other constant to 0. A constant missing at runtime is skipped through its NoSuchFieldError
 * catch.
 */
package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

public abstract class VelocityStrategyMapping
{
    public static final int[] $SwitchMap$androidx$compose$ui$input$pointer$util$VelocityTracker1D$Strategy;

    static {
        int[] map = new int[VelocityTracker1D$Strategy.values().length];
        try {
            map[VelocityTracker1D$Strategy.Impulse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VelocityTracker1D$Strategy.Lsq2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$input$pointer$util$VelocityTracker1D$Strategy = map;
    }
}
