package unnamed;

/** Editor event: hide the zoom warning of the main menu panel. */
public final class HideZoomInfoEvent {
}
