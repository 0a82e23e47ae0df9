/*
 * Declares an empty interface that only extends the content base type.
 */
package unnamed;

public interface BaseMarkerInterface extends ContentBase {}
