package unnamed;

/**
 * The settings of one shot handed to a split-capture mode (BookCaptureController.createCropSettings):
 * the mode kind and the screen rotation at the time of the shot.
 */
public final class CaptureContext {
    public final int kind;
    public int orientation;

    public CaptureContext(int kind) {
        this.kind = kind;
    }
}
