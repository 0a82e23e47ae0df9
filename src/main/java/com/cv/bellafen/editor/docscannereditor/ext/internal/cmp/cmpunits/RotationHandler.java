package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits;

/**
 * Screen rotation settings of the editor (EditorToolState keeps one for the editor screen and one
 * for the orientation lock).
 */
public final class RotationHandler {
    private RotationHandler() {
    }

    /** Stored by ordinal in EditorToolState's parcel, so the order must stay. */
    public enum SCREEN_ROTATION_MODE {
        FIXED_ORIENTATION,
        SENSOR_ALWAYS
    }
}
