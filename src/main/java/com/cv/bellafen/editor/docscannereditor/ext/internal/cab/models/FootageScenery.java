/*
 * Pairs each of the seventeen constants with a Camera.Parameters scene mode string, letting a
 * scene string be turned back into a constant.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models;

import android.hardware.Camera;

public enum FootageScenery {
    SC_PORTRAIT(Camera.Parameters.SCENE_MODE_PORTRAIT),
    SC_LANDSCAPE(Camera.Parameters.SCENE_MODE_LANDSCAPE),
    SC_SELF_ACTING(Camera.Parameters.SCENE_MODE_AUTO),
    SC_ACTION(Camera.Parameters.SCENE_MODE_ACTION),
    SC_THEATRE(Camera.Parameters.SCENE_MODE_THEATRE),
    SC_NIGHT(Camera.Parameters.SCENE_MODE_NIGHT),
    SC_NIGHT_PORTRAIT(Camera.Parameters.SCENE_MODE_NIGHT_PORTRAIT),
    SC_BEACH(Camera.Parameters.SCENE_MODE_BEACH),
    SC_STEADY_PHOTO(Camera.Parameters.SCENE_MODE_STEADYPHOTO),
    SC_SNOW(Camera.Parameters.SCENE_MODE_SNOW),
    SC_SUNSET(Camera.Parameters.SCENE_MODE_SUNSET),
    SC_PARTY(Camera.Parameters.SCENE_MODE_PARTY),
    SC_FIREWORKS(Camera.Parameters.SCENE_MODE_FIREWORKS),
    SC_SPORTS(Camera.Parameters.SCENE_MODE_SPORTS),
    SC_HDR(Camera.Parameters.SCENE_MODE_HDR),
    SC_CANDLELIGHT(Camera.Parameters.SCENE_MODE_CANDLELIGHT),
    SC_BARCODE(Camera.Parameters.SCENE_MODE_BARCODE)
    ;

    /**
     * Set once by the constructor and compared with equals in get, so lookups match on string
     * content rather than identity.
     */
    public final String value;

    FootageScenery(String value) {
        this.value = value;
    }

    /**
     * Scans all constants in declaration order; as every value is distinct the first hit is the
     * only one, and an unknown or null string returns null.
     */
    public static FootageScenery get(String value) {
        for (FootageScenery f : values()) {
            if (f.value.equals(value))
                return f;
        }
        return null;
    }

}
