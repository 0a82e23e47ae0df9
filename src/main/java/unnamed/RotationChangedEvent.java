package unnamed;

/**
 * Posted on the editor's event bus when the rotation of the image changed (rotation tool); the crop controller fits the image again.
 */
public final class RotationChangedEvent {
}
