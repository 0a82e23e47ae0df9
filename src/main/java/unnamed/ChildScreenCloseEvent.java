package unnamed;

/** Editor event: the close button was pressed while a child screen (a tool's sub-panel) is on top. */
public final class ChildScreenCloseEvent {
}
