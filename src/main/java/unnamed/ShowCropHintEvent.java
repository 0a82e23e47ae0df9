package unnamed;

/** Editor event (sticky): show the hint on the crop option of the main menu once. */
public final class ShowCropHintEvent {
}
