/*
 * Pairs each white balance constant with its Camera.Parameters string.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models;

import android.hardware.Camera;

public enum WBalnc {
    WB_FLUORESCENT(Camera.Parameters.WHITE_BALANCE_FLUORESCENT),
    WB_SELF_ACTING(Camera.Parameters.WHITE_BALANCE_AUTO),
    WB_INCANDESCENT(Camera.Parameters.WHITE_BALANCE_INCANDESCENT),
    WB_CLOUDY_DAYLIGHT(Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT),
    WB_WARM_FLUORESCENT(Camera.Parameters.WHITE_BALANCE_WARM_FLUORESCENT),
    WB_TWILIGHT(Camera.Parameters.WHITE_BALANCE_TWILIGHT),
    WB_DAYLIGHT(Camera.Parameters.WHITE_BALANCE_DAYLIGHT),
    WB_SHADE(Camera.Parameters.WHITE_BALANCE_SHADE)
    ;

    public final String value;

    WBalnc(String value) {
        this.value = value;
    }

    /**
     * Walks values() and returns the first constant whose string equals the argument; with no
     * match, including a null argument, it returns null rather than throwing, so a device value
     * outside these eight leaves callers with null.
     */
    public static WBalnc get(String value) {
        for (WBalnc wb : values()) {
            if (wb.value.equals(value))
                return wb;
        }
        return null;
    }

}
