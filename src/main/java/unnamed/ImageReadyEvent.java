package unnamed;

/**
 * Sticky editor event: the crop controller has laid the source image out in the view (its bounds
 * are set); CropEditorItem then fits its crop model to the image.
 */
public final class ImageReadyEvent {
}
