/*
 * Empty final implementation of MarkerType, with no state or behavior.
 */
package unnamed;

public final class Marker implements MarkerType {
}
