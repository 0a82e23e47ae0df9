package unnamed;

/**
 * A PDF screen's pending result callbacks (AdvancePDFActivity.pendingCallback,
 * CompressedPDFActivity.cropDialog, handed to WatermarkMenuHelper as the screen's cropDialog):
 * resultListener waits for the cropped image of CropDialogFragment (a CropResultListener), listener
 * waits for the images picked for request code 5 (a PickedImagesListener). The screen delivers each
 * result to the callback that is set and clears the picked-images callback after one delivery.
 */
public final class ImageCropDialog {
    public final int kind;
    public final boolean flag;
    /** The CropResultListener the next crop result goes to, or null. */
    public Object resultListener;
    /** The PickedImagesListener the next picked images go to, or null. */
    public Object listener;

    public ImageCropDialog(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
