/*
 * A single yes-or-no check that callers can poll.
 */
package unnamed;

public interface Condition {

    boolean isSatisfied();
}
