package unnamed;

/** Editor event: a tool's sub-screen was left. */
public final class MenuStateLeaveAltEvent {
}
