/*
 * A single-method interface whose collect takes a collector and a continuation.
 */
package unnamed;

public interface ja4 {
    Object collect(la4 collector, Continuation3 continuation);
}
