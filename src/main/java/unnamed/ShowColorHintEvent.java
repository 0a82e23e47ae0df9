package unnamed;

/** Editor event (sticky): show the hint on the colour-filter option of the main menu once. */
public final class ShowColorHintEvent {
}
