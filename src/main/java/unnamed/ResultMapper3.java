/*
 * Single-method contract that turns an AbstractAdSession into an arbitrary result object.
 */
package unnamed;

public interface ResultMapper3 {
    Object transform(AbstractAdSession session);
}
