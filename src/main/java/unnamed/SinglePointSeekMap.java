/*
 * Seek map that answers every time with one TimePosition of that time and 0, used as both seek
 * points, and reports a fixed duration of -9223372036854775807.
 */
package unnamed;

public final class SinglePointSeekMap implements SeekMap {
    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        TimePosition seekPoint = new TimePosition(timeUs, 0);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return -9223372036854775807L;
    }
}
