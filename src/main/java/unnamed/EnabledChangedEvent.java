package unnamed;

/**
 * Posted on the editor's event bus when a tool or layer was enabled or disabled (e.g. the crop controller's state).
 */
public final class EnabledChangedEvent {
}
