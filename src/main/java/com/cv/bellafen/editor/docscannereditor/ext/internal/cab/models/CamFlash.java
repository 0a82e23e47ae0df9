/*
 * Pairs each flash mode with its Camera.Parameters string; get scans the constants in declaration
 * order and returns the first whose string equals the argument, or null when none does, including
 * for a null argument.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models;

import android.hardware.Camera;

public enum CamFlash {
    SELF_ACTING(Camera.Parameters.FLASH_MODE_AUTO),
    ON(Camera.Parameters.FLASH_MODE_ON),
    TORCH(Camera.Parameters.FLASH_MODE_TORCH),
    OFF(Camera.Parameters.FLASH_MODE_OFF),
    RED_EYE(Camera.Parameters.FLASH_MODE_RED_EYE)
    ;

    public final String value;

    CamFlash(String value) {
        this.value = value;
    }

    public static CamFlash get(String value) {
        for (CamFlash cf : values()) {
            if (cf.value.equals(value))
                return cf;
        }
        return null;
    }

}
