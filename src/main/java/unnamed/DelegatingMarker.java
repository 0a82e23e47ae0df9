/*
 * A marker interface that adds nothing to ValueCollector for implementing types.
 */
package unnamed;

public interface DelegatingMarker extends ValueCollector {
}
