package unnamed;

/** Posted after the crop's mirror flag (CropEditorItem.flipped) toggled: the preview is drawn again. */
public final class FlipChangedEvent {
}
