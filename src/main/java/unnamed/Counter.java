/*
 * Mutable holder of one int count, starting at zero, changed directly by callers.
 */
package unnamed;

public final class Counter {
    public int count;
}
