package unnamed;

/**
 * Posted on the editor's event bus when a blend texture layer's opacity changed.
 */
public final class OpacityChangedEvent {
}
