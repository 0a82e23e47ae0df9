package unnamed;

/** Posted on the editor activity's event bus when the user taps a text layer. */
public final class TextLayerTapEvent {
}
