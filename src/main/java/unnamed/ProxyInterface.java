package unnamed;

/**
 * A revertible value that keeps its state in a delegate: the undo history stores a copy made from
 * the delegate (new ProxyState(delegate)) and later hands that copy back to restore(prev).
 */
public abstract class ProxyInterface {
    public Object delegate;

    /** Takes over the state of prev (a copy the history made earlier). */
    public abstract void restore(Object prev);
}
