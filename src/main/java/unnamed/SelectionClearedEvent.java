package unnamed;

/** Posted on the editor's event bus by StateStackManager.clearAll() when the saved history was dropped. */
public final class SelectionClearedEvent {
}
