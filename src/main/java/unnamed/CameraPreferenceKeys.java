package unnamed;

/**
 * Preference keys of the camera screen's settings.
 */
public final class CameraPreferenceKeys {
    /** The flash setting, stored as the name of a CameraFlashModeEnum constant. */
    public static final String flashModeKey = "CAMERA_FLASH_MODE";
    /** The default-rotation switch: when on, captured halves of a book page are not rotated. */
    public static final String STORED_FLAG = "CAMERA_DEFAULT_ROTATION";
}
