/*
 * Pairs a per-value acceptance test with a method that takes the next value.
 */
package unnamed;

public interface CheckedSource {
    public boolean accepts(Object value);

    public Object takeNext();
}
