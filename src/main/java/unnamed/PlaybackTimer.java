/*
 * Holds fixed duration, start and end times with a mutable position that starts at the same
 * sentinel UNSET uses for all three times. It also owns a BoundedQueue built with 7 and false.
 */
package unnamed;

public final class PlaybackTimer {

    public final long durationUs;
    public final long startUs;
    public final long endUs;
    public long positionUs;
    public final BoundedQueue queue;

    public static final PlaybackTimer UNSET = new PlaybackTimer(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);

    public PlaybackTimer(long durationUs, long startUs, long endUs) {
        this.durationUs = durationUs;
        this.startUs = startUs;
        this.endUs = endUs;
        this.queue = new BoundedQueue(7, false);
        this.positionUs = -9223372036854775807L;
    }
}
