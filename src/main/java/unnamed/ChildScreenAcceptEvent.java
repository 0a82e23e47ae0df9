package unnamed;

/** Editor event: the OK button was pressed while a child screen (a tool's sub-panel) is on top. */
public final class ChildScreenAcceptEvent {
}
