package unnamed;

/** Posted on the editor's event bus when a tool panel has released its views (the adjust panel). */
public final class ComponentReleasedEvent {
}
