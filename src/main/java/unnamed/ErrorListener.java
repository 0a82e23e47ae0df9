package unnamed;

/**
 * Told when a background step fails; CropSelection hands its billing work's failure to the
 * object it was given as this listener.
 */
public interface ErrorListener {
    void onError(Exception error);
}
