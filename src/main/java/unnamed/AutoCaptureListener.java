package unnamed;

/**
 * Told that the auto-capture timer picked in the camera settings list has been stored
 * (ActionHandler kind 18 stores it under AUTO_CAPTURE_TIMER_KEY first).
 */
public interface AutoCaptureListener {
    void onValueSaved();
}
