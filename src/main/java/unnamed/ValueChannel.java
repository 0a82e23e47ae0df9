package unnamed;

/**
 * Lets one side set a value and another await it through a continuation.
 */
public interface ValueChannel {
    void setValue(Object value);

    Object awaitValue(Continuation3 continuation);
}
