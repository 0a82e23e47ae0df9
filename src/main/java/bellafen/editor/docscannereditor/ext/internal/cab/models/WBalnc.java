/*
 * Maps white balance modes to their parameter strings, and get reverses the mapping.
 */
package bellafen.editor.docscannereditor.ext.internal.cab.models;

/* camera white balance modes */
public enum WBalnc {
    WB_FLUORESCENT("fluorescent"),
    WB_SELF_ACTING("auto"),
    WB_INCANDESCENT("incandescent"),
    WB_CLOUDY_DAYLIGHT("cloudy-daylight"),
    WB_WARM_FLUORESCENT("warm-fluorescent"),
    WB_TWILIGHT("twilight"),
    WB_DAYLIGHT("daylight"),
    WB_SHADE("shade");

    public final String value;

    WBalnc(String value) {
        this.value = value;
    }

    /**
     * Walks the constants in declaration order and returns the first exact match, such as
     * "cloudy-daylight" to WB_CLOUDY_DAYLIGHT; otherwise it returns null, which callers must
     * handle.
     */
    public static WBalnc get(String value) {
        for (WBalnc variant : WBalnc.values()) {
            if (variant.value.equals(value)) {
                return variant;
            }
        }
        return null;
    }

}
