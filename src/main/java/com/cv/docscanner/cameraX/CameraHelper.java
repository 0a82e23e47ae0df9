package com.cv.docscanner.cameraX;

import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The camera's pending retake: the page id being retaken is kept in the settings until the capture
 * finishes (RETAKE_IMAGE_ID, the extra the camera is started with).
 */
public final class CameraHelper {
    public static final String RETAKE_IMAGE_ID = "RETAKE_IMAGE_ID";

    private CameraHelper() {
    }

    public static void saveRetakeImageId(Long imageId) {
        ModuleAppConfig.instance.getPreferenceHelper().prefs.edit().putLong(RETAKE_IMAGE_ID, imageId != null ? imageId : 0L).apply();
    }

    public static void onCaptureFinished() {
        ModuleAppConfig.instance.getPreferenceHelper().prefs.edit().remove(RETAKE_IMAGE_ID).apply();
    }
}
