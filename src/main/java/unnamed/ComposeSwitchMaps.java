/*
 * Builds two lookup tables at class initialization that turn the ordinals of the Compose
 * LayoutDirection and FocusStateImpl enums into small fixed case numbers. Each table is sized from
 * values(), so every ordinal has a slot. Any ordinal not listed here keeps 0.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class ComposeSwitchMaps {
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;
    public static final int[] $SwitchMap$androidx$compose$ui$focus$FocusStateImpl;

    // constants missing at runtime are skipped
    static {
        // Ltr maps to 1 and Rtl to 2. Any other direction keeps 0, a value that no listed constant
        // uses.
        int[] layoutDirections = new int[LayoutDirection.values().length];
        try {
            layoutDirections[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutDirections[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = layoutDirections;
        // Active, ActiveParent, Captured and Inactive map to 1 through 4 in that order. Any other
        // state reads 0.
        int[] focusStates = new int[FocusStateImpl.values().length];
        try {
            focusStates[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusStates[FocusStateImpl.ActiveParent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusStates[FocusStateImpl.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusStates[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$ui$focus$FocusStateImpl = focusStates;
    }
}
