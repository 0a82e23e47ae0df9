package unnamed;

/** Asks the text layers to lay out and render their text again (posted sticky on the editor's event bus). */
public final class TextRefreshEvent {
}
