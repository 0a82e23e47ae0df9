package unnamed;

/** Posted on the editor's event bus when the crop state is bound to the editor (CropEditorItem.onBind). */
public final class CropBoundEvent {
}
