package unnamed;

/** Posted on the editor's event bus by LayerContainerView when a touch gesture starts on the layers. */
public final class TouchDownEvent {
}
