/*
 * Maps one primitive long to another without boxing.
 */
package unnamed;

public interface LongMapper {
    long apply(long value);
}
