package unnamed;

/** Posted by DocColorState.callPreviewDirty(): the colour filter changed, the preview must be redrawn. */
public final class MessageEvent {
}
