package unnamed;

/** Editor event: the OK button of the current tool was pressed; the tool's changes are kept. */
public final class AcceptEvent {
}
