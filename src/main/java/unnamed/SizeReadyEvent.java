package unnamed;

/**
 * Posted on the editor's event bus when BitmapUtils finished loading the source and knows its size; the crop controller takes the new image size.
 */
public final class SizeReadyEvent {
}
