/*
 * Listener holder whose resolveWith takes a flag and a continuation and returns an untyped result.
 */
package unnamed;

public interface ResolvableCallback extends ListenerHolder {
    public abstract Object resolveWith(boolean z, Continuation3 continuation);
}
