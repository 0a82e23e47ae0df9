/*
 * Pairs each side with an int facing value: back, front, and the literal 2; there is no reverse
 * lookup.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models;

import android.hardware.Camera;

public enum CamSide {
    REAR_SIDE(Camera.CameraInfo.CAMERA_FACING_BACK),
    MAIN_SIDE(Camera.CameraInfo.CAMERA_FACING_FRONT),
    OUT_SIDE(2),
    ;

    public final int value;

    CamSide(int value) {
        this.value = value;
    }

}
