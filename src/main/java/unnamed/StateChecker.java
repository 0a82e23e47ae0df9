/*
 * Exposes two boolean queries, isEnabled and isReady, for implementers to answer.
 */
package unnamed;

public interface StateChecker {
    boolean isEnabled();

    boolean isReady();
}
