/*
 * Maps camera flash modes to their parameter strings, and get turns a string back into a constant.
 */
package bellafen.editor.docscannereditor.ext.internal.cab.models;

// camera flash appearing styles
public enum CamFlash {
    SELF_ACTING("auto"),
    ON("on"),
    TORCH("torch"),
    OFF("off"),
    RED_EYE("red-eye");


    public final String value;


    CamFlash(String value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants; an unknown string returns null, and so does null, because
     * equals(null) is false.
     */
    public static CamFlash get(String value) {
        for (CamFlash variant : CamFlash.values()) {
            if (variant.value.equals(value)) {
                return variant;
            }
        }
        return null;
    }

}
