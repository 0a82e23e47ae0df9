package unnamed;

/**
 * Posted on the editor's event bus when a new source image was set in BitmapUtils; the crop controller takes the new image size.
 */
public final class SourceImageLoadedEvent {
}
