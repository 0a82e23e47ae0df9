package unnamed;

/** Editor event: the save button was pressed; PESEditActivity saves the image. */
public final class SaveClickedEvent {
}
