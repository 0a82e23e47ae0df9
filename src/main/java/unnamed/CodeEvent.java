package unnamed;

/** Posted on the editor's event bus by a state that changed; code says what changed (7: the crop bounds). */
public final class CodeEvent {
    public final int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
