/*
 * Immutable holder pairing a Throwable with two accompanying values of any type.
 */
package unnamed;

public final class ErrorResult {
    public final Throwable error;
    public final Object first;
    public final Object second;

    public ErrorResult(Throwable error, Object first, Object second) {
        this.error = error;
        this.first = first;
        this.second = second;
    }
}
