/*
 * Marker subtype of ContentNode that adds no members.
 */
package unnamed;

public interface ScrollableContent extends ContentNode {
}
