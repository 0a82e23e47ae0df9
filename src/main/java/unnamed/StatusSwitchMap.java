/*
 * The static initializer fills an array indexed by ordinal with 1 to 4 for the four constants;
 * unset slots stay 0, and a constant missing at run time raises NoSuchFieldError, which is caught
 * so its slot stays 0.
 */
package unnamed;

import androidx.core.backported.fixes.Status;

// Maps each Status constant to the case index used when switching over it.
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$androidx$core$backported$fixes$Status;

    static {
        int[] is = new int[Status.values().length];
        try {
            is[Status.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.Fixed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.NotApplicable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.NotFixed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$core$backported$fixes$Status = is;
    }
}
