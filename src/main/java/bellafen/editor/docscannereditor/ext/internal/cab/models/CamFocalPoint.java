/*
 * Maps camera focus modes to their parameter strings, and get resolves a string back to a
 * constant.
 */
package bellafen.editor.docscannereditor.ext.internal.cab.models;

public enum CamFocalPoint {

    MACRO("macro"),
    SELF_ACTING("auto"),
    EDOF("edof"),
    INFINITY("infinity"),
    FIXED("fixed"),
    CONTINUOUS_VIDEO("continuous-video"),
    CONTINUOUS_PICTURE("continuous-picture");

    public final String value;

    CamFocalPoint(String value) {
        this.value = value;
    }

    /**
     * Compares each constant's string with value in declaration order; "auto" gives SELF_ACTING,
     * and any unmatched or null input gives null.
     */
    public static CamFocalPoint get(String value) {
        for (CamFocalPoint variant : CamFocalPoint.values()) {
            if (variant.value.equals(value)) {
                return variant;
            }
        }
        return null;
    }
}
