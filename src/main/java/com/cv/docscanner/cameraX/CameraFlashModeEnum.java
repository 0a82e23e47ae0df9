package com.cv.docscanner.cameraX;

/**
 * The camera's flash setting, saved by name in the preferences: AUTO, ON and OFF are the capture
 * flash modes, FLASHLIGHT keeps the torch on.
 */
public enum CameraFlashModeEnum {
    AUTO, ON, OFF, FLASHLIGHT
}
