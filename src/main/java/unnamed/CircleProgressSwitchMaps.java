/*
 * Holds lookup tables that map each TextMode and UnitPosition constant's ordinal to a fixed case
 * number starting at 1. A switch that reads these tables keeps the same cases if the library
 * reorders its enum constants.
 */
package unnamed;

import at.grabner.circleprogress.TextMode;
import at.grabner.circleprogress.UnitPosition;

public abstract class CircleProgressSwitchMaps {
    /**
     * Indexed by ordinal; for example PERCENT's slot holds 2, and any slot left unset stays 0 and
     * falls to a default branch.
     */
    public static final int[] $SwitchMap$at$grabner$circleprogress$TextMode = new int[TextMode.values().length];
    public static final int[] $SwitchMap$at$grabner$circleprogress$UnitPosition;

    static {
        // If a constant is missing from the enum at run time, NoSuchFieldError is swallowed and
        // its slot stays 0 rather than failing class loading.
        try {
            $SwitchMap$at$grabner$circleprogress$TextMode[TextMode.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$at$grabner$circleprogress$TextMode[TextMode.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$at$grabner$circleprogress$TextMode[TextMode.VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from the enum's current constant count, so new constants get slots but keep the
        // value 0.
        $SwitchMap$at$grabner$circleprogress$UnitPosition = new int[UnitPosition.values().length];
        try {
            $SwitchMap$at$grabner$circleprogress$UnitPosition[UnitPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$at$grabner$circleprogress$UnitPosition[UnitPosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$at$grabner$circleprogress$UnitPosition[UnitPosition.LEFT_TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$at$grabner$circleprogress$UnitPosition[UnitPosition.RIGHT_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$at$grabner$circleprogress$UnitPosition[UnitPosition.LEFT_BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$at$grabner$circleprogress$UnitPosition[UnitPosition.RIGHT_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
