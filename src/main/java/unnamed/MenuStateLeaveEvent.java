package unnamed;

/** Editor event: a tool screen was left. */
public final class MenuStateLeaveEvent {
}
