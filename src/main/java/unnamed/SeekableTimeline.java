/*
 * Source with a duration, readiness flag, position in microseconds and seeking, reading data into
 * a TimedValue2.
 */
package unnamed;

public interface SeekableTimeline {
    long getDurationUs();

    boolean isPrepared();

    boolean readData(TimedValue2 timedValue2);

    long getPositionUs();

    void seekTo(long positionUs);
}
