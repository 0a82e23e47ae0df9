package unnamed;

/**
 * A context element that also has a key which identifies it.
 */
public interface ContextElementType extends Continuation4 {

    Key getKey();
}
