package unnamed;

/** Editor event: the current tool is closed (close button or back) and its changes are dropped. */
public final class CloseEvent {
}
