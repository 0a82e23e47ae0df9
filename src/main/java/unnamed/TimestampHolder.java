/*
 * Final subclass of TimestampedBase carrying one mutable long field, ts.
 */
package unnamed;

public final class TimestampHolder extends TimestampedBase {
    public long ts;
}
