package unnamed;

/** Told by a painting (ProxyState) when its strokes change. */
public interface DoodleRenderListener {
    /** A stroke was added or removed (e.g. undo). */
    void onStrokesChanged(ProxyState painting);

    /** Points were added to the stroke being drawn. */
    void onStrokeUpdated();
}
