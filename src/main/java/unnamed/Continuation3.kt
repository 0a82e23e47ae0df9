/*
 * Declares a continuation that takes a result callback and exposes its coroutine context.
 */
package unnamed

public interface Continuation3<T> {
    public fun resumeWith(result: Any?)

    public val context: kotlin.coroutines.CoroutineContext
}
