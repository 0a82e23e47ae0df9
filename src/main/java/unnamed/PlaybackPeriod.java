/*
 * A media period that can be prepared with a callback, exposes its track groups, binds selected
 * tracks to streams, seeks with options, and reports or discards buffered data.
 */
package unnamed;

public interface PlaybackPeriod extends BufferedLoader {

    long selectTracks(SelectedTrack[] selections, boolean[] retainFlags, TrackStream[] streams, boolean[] resetFlags, long positionUs);

    long seekToPosition(long positionUs, SeekOptions seekParameters);

    long adjustSeekPosition(long positionUs);

    long getBufferedPositionUs();

    void maybeThrowPrepareError();

    void discardBuffer(long positionUs);

    void prepare(PeriodCallback callback, long positionUs);

    TrackGroupList getTrackGroups();
}
