package unnamed;

/**
 * How an option of the page adjustment screen's option bar is drawn: ACTION for the plain tools
 * (share, add page, delete), SAVE for the confirming option, drawn in the accent colour.
 */
public enum ActionIcons {
    ACTION,
    SAVE
}
