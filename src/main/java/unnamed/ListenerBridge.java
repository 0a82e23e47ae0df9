package unnamed;

/**
 * Declares no members of its own; it only extends kotlin.Function.
 */
public interface ListenerBridge extends kotlin.Function {
}
