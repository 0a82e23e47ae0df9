package unnamed;

/** Posted on the editor's event bus after SurfaceBoundsChangedEvent, once the surface was laid out again. */
public final class SurfaceLayoutChangedEvent {
}
