package unnamed;

/** Posted on the editor's event bus by StateStackManager when a step was saved into a history. */
public final class HistoryChangedEvent {
}
