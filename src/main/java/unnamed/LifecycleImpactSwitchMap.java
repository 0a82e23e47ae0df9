/*
 * Builds a table from LifecycleImpact ordinals to switch case numbers. NONE maps to 1 and every
 * other ordinal stays 0. If the NONE constant is missing, the error is caught so the class still
 * initialises.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController$Operation$LifecycleImpact;

public abstract class LifecycleImpactSwitchMap {
    public static final int[] $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact;

    static {
        int[] ordinals = new int[SpecialEffectsController$Operation$LifecycleImpact.values().length];
        try {
            ordinals[SpecialEffectsController$Operation$LifecycleImpact.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact = ordinals;
    }
}
