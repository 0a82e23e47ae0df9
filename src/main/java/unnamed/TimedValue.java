/*
 * Immutable pair of a long timestamp and an int count.
 */
package unnamed;

public final class TimedValue {
    public final long timestamp;
    public final int count;

    public TimedValue(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

}
