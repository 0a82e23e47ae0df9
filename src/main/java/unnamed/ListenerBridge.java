package unnamed;

/**
 * Declares no members of its own; it only extends Marker2.
 */
public interface ListenerBridge extends Marker2 {
}
