package unnamed;

/** Posted on the editor's event bus with each frame a GL view requests (when its notifyOnRender is set). */
public final class RenderRequestEvent {
}
