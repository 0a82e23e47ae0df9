/*
 * Joins CoroutineScope and CallbackHandle into one interface with no members of its own.
 */
package unnamed;

public interface CompositeCallbacks extends CoroutineScope, CallbackHandle {
}
