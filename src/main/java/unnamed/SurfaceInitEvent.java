package unnamed;

/** Posted on the editor's event bus when the editor surface view was created (CropController.pending set). */
public final class SurfaceInitEvent {
}
