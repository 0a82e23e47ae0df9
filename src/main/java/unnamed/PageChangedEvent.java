package unnamed;

/** Editor event: the editor moved to another page of the document (EditMenuComponentView updates its counter and ok button). */
public final class PageChangedEvent {
}
