package unnamed;

/**
 * Sticky event posted by the editor's ScreenStackController whenever its stack of tool screens
 * changes; EditorMainToolbarLayout attaches the views of the tools on it.
 */
public class ToolStackChangedEvent {
    public final ScreenStackController toolStack;

    public ToolStackChangedEvent(ScreenStackController toolStack) {
        this.toolStack = toolStack;
    }
}
