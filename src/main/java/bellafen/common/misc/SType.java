/*
 * Names the two supported storage services.
 */
package bellafen.common.misc;

public enum SType {
    GOOGLE_DRIVE,

    DROP_BOX,
}
