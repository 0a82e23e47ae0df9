/*
 * A closeable handler that runs a coroutine function with a flag and a continuation.
 */
package unnamed;

public interface SessionHandler extends AutoCloseable {
    Object execute(boolean flag, CoroutineFunction coroutineFunction, ContinuationHandle continuation);
}
