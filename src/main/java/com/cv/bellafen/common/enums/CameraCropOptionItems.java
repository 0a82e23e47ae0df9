package com.cv.bellafen.common.enums;

/**
 * What the camera does with a captured page (preference CAMERA_CROP_DIALOG_MANUAL_KEY, saved by
 * constant name): show the crop dialog, apply the background filter and auto crop, apply the
 * filter only, or do neither. CropSelection lists them in its crop-options dialog.
 */
public enum CameraCropOptionItems {
    DISPLAY_DIALOG,
    BACKGROUND_FILTER_AND_CROP,
    BACKGROUND_FILTER_ONLY,
    DO_NOT;

    /** The dialog's label: the constant name as words, e.g. "Background filter only". */
    @Override
    public String toString() {
        String words = name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    /** Whether crop and filter run in the background after capture (no crop dialog). */
    public boolean isBGCropFilterProcess() {
        return this == BACKGROUND_FILTER_AND_CROP || this == BACKGROUND_FILTER_ONLY;
    }
}
