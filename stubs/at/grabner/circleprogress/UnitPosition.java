package at.grabner.circleprogress;

/**
 * Stand-in for at.grabner.circleprogress.UnitPosition (not served): where a circle progress view
 * places its unit beside the value. Only unnamed.CircleProgressSwitchMaps names it.
 */
public enum UnitPosition {
    TOP,
    BOTTOM,
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM
}
