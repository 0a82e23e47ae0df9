/*
 * Immutable holder that keeps a single long in a final field.
 */
package unnamed;

public final class LongValue {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }
}
