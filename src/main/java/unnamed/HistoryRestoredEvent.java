package unnamed;

/** Posted on the editor's event bus when an undo or redo restored a saved state of the tools. */
public final class HistoryRestoredEvent {
}
