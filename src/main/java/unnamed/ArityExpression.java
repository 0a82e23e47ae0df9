/*
 * Interface that adds one member, an integer arity, to Marker2.
 */
package unnamed;

public interface ArityExpression extends Marker2 {
    int getArity();
}
