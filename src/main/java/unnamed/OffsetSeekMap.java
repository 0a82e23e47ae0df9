/*
 * Seek points come from delegate2, not from the seekMap handed to the superclass. Both returned
 * positions are shifted by the provider's current startOffset, and the times are left unchanged.
 */
package unnamed;

/**
 * {@link SeekMap} that offsets the seek positions it returns.
 */
public final class OffsetSeekMap extends DelegatingSource {
    public final CaptureContext offsetProvider;
    public final SeekMap delegate2;

    public OffsetSeekMap(CaptureContext offsetProvider, SeekMap seekMap, SeekMap delegate) {
        super(seekMap);
        this.offsetProvider = offsetProvider;
        this.delegate2 = delegate;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeMs) {
        SeekPoints seekPoints = this.delegate2.getSeekPoints(timeMs);
        // The offset is read on each call, so a change to startOffset affects later lookups. For
        // example, a first position of 1000 with startOffset 200 becomes 1200.
        long offset = this.offsetProvider.startOffset;
        return new SeekPoints(new TimePosition(seekPoints.first.timeUs, seekPoints.first.position + offset), new TimePosition(seekPoints.second.timeUs, seekPoints.second.position + offset));
    }
}
