/*
 * Maps each ConstraintWidget$DimensionBehaviour ordinal to a fixed case number, with FIXED as 1,
 * WRAP_CONTENT as 2, MATCH_PARENT as 3 and MATCH_CONSTRAINT as 4, so switch code can branch on a
 * plain int.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;

public abstract class DimensionBehaviourSwitchMap {
    /**
     * Sized from the enum as loaded at runtime, and indexed by ordinal; any slot that is never
     * filled stays 0, which matches none of the cases.
     */
    public static final int[] $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour = new int[ConstraintWidget$DimensionBehaviour.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError) leaves
        // only its own slot at 0 and the other entries are still filled.
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour[ConstraintWidget$DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour[ConstraintWidget$DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour[ConstraintWidget$DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour[ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
