package unnamed;

/**
 * Posted on the editor's event bus when the crop aspect model (RatioItem) of CropEditorItem changed; the crop controller fits the image again.
 */
public final class CropModelChangedEvent {
}
