/*
 * Contract for sending values to a ValueCollector within a coroutine continuation.
 */
package unnamed;

public interface DataCollector {
    Object collect(ValueCollector collector, CoroutineContinuation continuation);
}
