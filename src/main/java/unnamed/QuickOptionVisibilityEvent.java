package unnamed;

/** Editor event: the quick options (undo/redo) of the tool panels are to be shown or hidden again. */
public final class QuickOptionVisibilityEvent {
}
