package unnamed;

/** Posted on the editor's event bus by LayerContainerView when the last finger of a gesture goes up. */
public final class TouchUpEvent {
}
