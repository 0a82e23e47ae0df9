package unnamed;

/**
 * Marks an editor screen that is a sub-panel of a tool: its OK and close buttons post the
 * ChildScreen events instead of closing the tool.
 */
public interface ChildScreen {
}
