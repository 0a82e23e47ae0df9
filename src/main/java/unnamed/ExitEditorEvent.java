package unnamed;

/** Editor event: back was pressed on the main tool panel; the editor asks before leaving unsaved work. */
public final class ExitEditorEvent {
}
