package com.cv.docscanner.cameraX;

import androidx.camera.core.CameraSelector;

/**
 * The camera screen's shared state: the lens in use (kept across restarts of the screen, switched
 * by the lens button) and the keys of its saved state and of the crop dialog's arguments.
 */
public final class CameraConfig {
    /** CameraSelector.LENS_FACING_BACK or LENS_FACING_FRONT. */
    public static int lensFacing = CameraSelector.LENS_FACING_BACK;

    public static final String KEY_CAPTURE_TYPE = "CAMERA_CAPTURE_TYPE";
    public static final String KEY_COLOR_OPTION = "CAMERA_COLOR_OPTION";
    /** Crop dialog argument: the captured image replaces a retaken one (true) or is added. */
    public static final String KEY_IS_RETAKE = "CAMERA_IS_RETAKE";

    private CameraConfig() {
    }
}
