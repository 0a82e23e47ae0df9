package unnamed;

/**
 * Single-method test over an int, usable as a lambda target.
 */
public interface IndexPredicate {
    boolean test(int i);
}
