package bellafen.editor.docscannereditor.ext.internal.cab.models;

import android.hardware.Camera;

// camera facing type: rear, front or external
public enum CamSide {
    /**
     * Values are camera facing constants. OUT_SIDE uses 2, which has no constant here.
     */
    REAR_SIDE(Camera.CameraInfo.CAMERA_FACING_BACK),

    MAIN_SIDE(Camera.CameraInfo.CAMERA_FACING_FRONT),

    OUT_SIDE(2);

    public final int value;

    CamSide(int value) {
        this.value = value;
    }

}
