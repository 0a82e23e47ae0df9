/*
 * An error result that carries a reason code and whether the request may be retried.
 */
package unnamed;

public interface RequestError extends StatusResult {

    int getReason();

    boolean isRetryable();
}
