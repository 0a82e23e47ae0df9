/*
 * Interface that ranks an object and tests whether it is accepted.
 */
package unnamed;

public interface ObjectFilter2 {

    int rank(Object obj);

    boolean accepts(Object obj);
}
