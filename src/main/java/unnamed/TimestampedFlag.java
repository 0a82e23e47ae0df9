/*
 * TimedState subtype carrying a long timestamp and a boolean flag, both fixed at construction.
 */
package unnamed;

public final class TimestampedFlag extends TimedState {
    public final long timestamp;
    public final boolean flag;

    public TimestampedFlag(long timestamp, boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
    }
}
