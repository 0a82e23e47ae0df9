/*
 * Pairs a TimedSource with fixed timeUs and start values, plus a mutable position that starts at
 * zero.
 */
package unnamed;

public final class TimeRange2 {

    public long position;
    public final TimedSource source;
    public final long timeUs;
    public final long start;

    public TimeRange2(TimedSource source, long timeUs, long start) {
        this.source = source;
        this.timeUs = timeUs;
        this.start = start;
    }
}
