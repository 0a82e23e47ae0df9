package com.cv.bellafen.common.misc;

import android.content.Context;
import android.util.Size;

import com.cv.bellafen.common.helper.CommonUtils;

import unnamed.ExportHelper;
import unnamed.ImageSettings;

/**
 * The camera screen's capture settings: the picture size asked of the camera and the save-time log.
 */
public final class CameraSettings {
    private CameraSettings() {
    }

    /** A 4:3 size whose long side is the largest page size of the export quality setting. */
    public static Size getCaptureSize() {
        int longSide = ImageSettings.getMaxImageSize(ExportHelper.getExportMode());
        return new Size(longSide, longSide * 3 / 4);
    }

    /** How long a capture took to save, in the breadcrumb log. */
    public static void trackSaveTime(Context context, long durationMillis) {
        CommonUtils.logBreadcrumb("Camera save time: " + durationMillis + " ms");
    }
}
