package unnamed;

/** EventBus event (sticky): the OCR language download finished; the picker closes its progress dialog and reloads its list. */
public final class DialogFinishEvent {
}
