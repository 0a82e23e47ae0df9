/*
 * Marker for functions that act as select clause sources.
 */
package unnamed;

public interface SelectClauseSource extends kotlin.Function {
}
