/*
 * A seek-index base that forwards seek points, seekability and duration to a wrapped index;
 * subclasses may override seek points and duration, but seekability is final.
 */
package unnamed;

public abstract class DelegatingSource implements SeekIndex {
    public final SeekIndex delegate;

    public DelegatingSource(SeekIndex seekIndex) {
        this.delegate = seekIndex;
    }

    @Override
    public SeekPointPair getSeekPoints(long j) {
        return this.delegate.getSeekPoints(j);
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }
}
