package unnamed;

/** Posted (synchronously) on the editor's event bus before a new page is loaded into the editor: tools reset their state. */
public final class ResetEditorEvent {
}
