/*
 * Bare identifiers for camera header controls, carrying no labels or icons.
 */
package com.cv.docscanner.cameraX;

public enum CameraXHeaderMenuEnum {
    BACK,FLASHLIGHT,GRID,CAMERAROTATE,SETTING
}
