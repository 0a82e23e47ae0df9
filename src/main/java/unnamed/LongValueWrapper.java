/*
 * Immutable IdValue holding one long; equality stays identity-based, not by value.
 */
package unnamed;

public final class LongValueWrapper implements IdValue {
    public final long value;

    public LongValueWrapper(long value) {
        this.value = value;
    }
}
