package unnamed;

/**
 * Posted on the editor's event bus when the image transform (crop controller / transform tool) changed; the layer container re-reads its base matrix.
 */
public final class TransformChangedEvent {
}
