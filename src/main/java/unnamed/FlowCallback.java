/*
 * Marker interface that extends az2 and adds no methods of its own.
 */
package unnamed;

public interface FlowCallback extends az2 {
}
