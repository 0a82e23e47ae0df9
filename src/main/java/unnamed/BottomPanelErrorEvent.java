package unnamed;

/** Editor event: the editor's bottom tool panel could not be created. */
public final class BottomPanelErrorEvent {
}
