package at.grabner.circleprogress;

/**
 * Stand-in for at.grabner.circleprogress.TextMode (not served): what a circle progress view
 * writes in its middle. Only unnamed.CircleProgressSwitchMaps names it.
 */
public enum TextMode {
    TEXT,
    PERCENT,
    VALUE
}
