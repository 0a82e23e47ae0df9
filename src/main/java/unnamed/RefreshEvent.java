package unnamed;

/**
 * Posted on the editor's event bus when a layer view scheduled an update, so the renderers and overlays redraw.
 */
public final class RefreshEvent {
}
