/*
 * Applies a segment at most once per start time. updateSegment records startTime as the segment's
 * lastUpdate and calls apply, but only when startTime is later than the previous lastUpdate.
 */
package unnamed;

public final class TrackUpdateHelper
{
    public final ValueBuffer buffer;
    public NodeChainEntry activeSegment;
    public long startTime;
    public float[] values;
    public long pendingTimestamp;
    public long offsetTime;
    public long baseTime;
    
    public TrackUpdateHelper() {
        final ValueBuffer sharedBuffer = BufferDefaults.defaultBuffer;
        this.buffer = new ValueBuffer();
        this.pendingTimestamp = -1L;
        this.offsetTime = 0L;
        this.baseTime = 0L;
    }
    
    public final void updateSegment(final NodeChainEntry segment, final long offsetTime, final long baseTime, final float[] values, final long startTime) {
        final long lastUpdate = segment.lastUpdate;
        // Long.MIN_VALUE marks a segment that was never updated. It needs its own check because
        // the subtraction overflows: 5 - Long.MIN_VALUE wraps to a negative number.
        final boolean b = startTime - lastUpdate > 0L || lastUpdate == Long.MIN_VALUE;
        if (b) {
            segment.lastUpdate = startTime;
            segment.apply(segment.from, segment.to, offsetTime, baseTime, values);
        }
    }
}
