/*
 * Pairs each focus mode with its Camera.Parameters string so parameter strings can be turned back
 * into constants.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models;

import android.hardware.Camera;

public enum CamFocalPoint {
    MACRO(Camera.Parameters.FOCUS_MODE_MACRO),
    SELF_ACTING(Camera.Parameters.FOCUS_MODE_AUTO),
    EDOF(Camera.Parameters.FOCUS_MODE_EDOF),
    INFINITY(Camera.Parameters.FOCUS_MODE_INFINITY),
    FIXED(Camera.Parameters.FOCUS_MODE_FIXED),
    CONTINUOUS_VIDEO(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO),
    CONTINUOUS_PICTURE(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE),
    ;

    public final String value;

    CamFocalPoint(String value) {
        this.value = value;
    }
    
    /**
     * Linear scan over values(); an unmatched or null string yields null, so callers must check
     * before use.
     */
    public static CamFocalPoint get(String value) {
        for (CamFocalPoint pf : values()) {
            if (pf.value.equals(value))
                return pf;
        }
        return null;
    }

}
