/*
 * Function-style interface that maps one object to another through apply.
 */
package unnamed;

public interface ValueTransformer2 {

    Object apply(Object value);
}
