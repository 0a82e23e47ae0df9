/*
 * Delegating source that keeps a media source next to the timeline given to its parent, and
 * reports that source's field D as its duration in microseconds.
 */
package unnamed;

public final class MediaSourceWrapper extends DelegatingSource {
    public final androidx.media3.exoplayer.source.b mediaSource;


    public MediaSourceWrapper(androidx.media3.exoplayer.source.b mediaSource, SourceTimeline playbackInfo) {
        super(playbackInfo);
        this.mediaSource = mediaSource;
    }

    @Override
    public final long getDurationUs() {
        return this.mediaSource.D;
    }
}
