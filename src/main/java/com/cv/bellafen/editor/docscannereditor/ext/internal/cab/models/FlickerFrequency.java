/*
 * Pairs each constant with a Camera.Parameters antibanding string; get returns the constant whose
 * string equals the argument, or null when nothing matches or the argument is null.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models;

import android.hardware.Camera;

public enum FlickerFrequency {
    FREQUENCY_5HZ(Camera.Parameters.ANTIBANDING_50HZ),
    FREQUENCY_6HZ(Camera.Parameters.ANTIBANDING_60HZ),
    SELF_ACTING(Camera.Parameters.ANTIBANDING_AUTO),
    INACTIVE(Camera.Parameters.ANTIBANDING_OFF)
    ;

    public final String value;

    FlickerFrequency(String value) {
        this.value = value;
    }

    public static FlickerFrequency get(String value) {
        for (FlickerFrequency f : values()) {
            if (f.value.equals(value))
                return f;
        }
        return null;
    }

}
