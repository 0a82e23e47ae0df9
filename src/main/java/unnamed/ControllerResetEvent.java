package unnamed;

/** Editor event: the tool screen controller was reset. */
public final class ControllerResetEvent {
}
