/*
 * Single-method callback that accepts one untyped value.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
