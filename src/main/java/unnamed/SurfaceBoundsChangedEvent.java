package unnamed;

/** Posted on the editor's event bus when the editor surface moved or resized (CropController.viewBounds updated). */
public final class SurfaceBoundsChangedEvent {
}
