/*
 * Wraps another media period and keeps the positions it reports inside a clip from startUs to
 * endUs, where an endUs of Long.MIN_VALUE leaves the end open. Player calls go down to the wrapped
 * period, and discontinuities, seek positions and buffered positions are clamped to the clip on
 * the way back. selectTracks strips the ClippingSampleStream wrappers before passing streams down
 * and rewraps the ones that come back. A pending reset position, TIME_UNSET when there is none, is
 * set at construction or by selectTracks and is handed out once by readDiscontinuity;
 * adjustSeekPosition also clears it. prepare must run before onPrepared can reach the stored
 * callback.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.source.ClippingMediaSource$IllegalClippingException;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriod mediaPeriod;
    /**
     * Starts as an empty array so adjustSeekPosition can loop over it before any track selection;
     * selectTracks replaces it with one slot per stream.
     */
    public ClippingSampleStream[] childStreams;
    public MediaPeriodCallback callback;
    public long startUs;
    public long endUs;
    /**
     * While non-null, onPrepared withholds the callback and maybeThrowPrepareError throws this
     * exception.
     */
    public ClippingMediaSource$IllegalClippingException pendingException;
    public long pendingResetUs;

    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean pendingReset, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.startUs = startUs;
        this.endUs = endUs;
        childStreams = new ClippingSampleStream[0];
        // With pendingReset, startUs becomes the pending reset, which the first readDiscontinuity
        // returns unless the wrapped period reports its own discontinuity.
        pendingResetUs = pendingReset ? startUs : C.TIME_UNSET;
    }
    @Override
    public void onPrepared(MediaPeriod source) {
        // A pending clipping error keeps the player's callback from hearing of preparation;
        // maybeThrowPrepareError surfaces the error instead.
        if (pendingException != null) {
            return;
        }
        this.callback.onPrepared(this);
    }
    @Override
    public TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public void maybeThrowPrepareError() {
        try {
            if (pendingException != null) {
                throw pendingException;
            }
            mediaPeriod.maybeThrowPrepareError();
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves this method unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void discardBuffer(long positionUs) {
        mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        // The callback must be stored before the wrapped period is prepared, because that period
        // reports back through onPrepared, which forwards to it.
        this.callback = callback;
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Each entry of streams must be a ClippingSampleStream or null, or the cast throws; the
        // wrapped period only ever sees the child streams held inside the wrappers.
        this.childStreams = new ClippingSampleStream[streams.length];
        SampleStream[] unwrappedStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            this.childStreams[i] = (ClippingSampleStream) streams[i];
            unwrappedStreams[i] = childStreams[i] != null ? childStreams[i].childStream : null;
        }
        long streamSelectStartPosition = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, unwrappedStreams, streamResetFlags, positionUs);
        long startPosition, endPosition;
        startPosition = endUs;
        // The returned position is the later of the wrapped result and the requested position,
        // capped at endUs when the clip has an end; e.g. wrapped 2,000,000, requested 3,000,000
        // and endUs 2,500,000 give 2,500,000.
        endPosition = Math.max(streamSelectStartPosition, positionUs);
        if (startPosition != Long.MIN_VALUE) {
            endPosition = Math.min(endPosition, startPosition);
        }
        // The pending reset is kept when the tracks start before the requested position, or at a
        // non-zero position with a selection whose samples are not all sync samples.
        if (hasPendingReset()
                && (streamSelectStartPosition < positionUs
                || (streamSelectStartPosition != 0 && selectionNotEquivalentToSelectionInfoOfTheOldTracks(selections)))) {
            // A kept reset moves to the position this method returns.
            pendingResetUs = endPosition;
        } else {
            pendingResetUs = C.TIME_UNSET;
        }
        for (int i = 0; i < streams.length; i++) {
            SampleStream stream = unwrappedStreams[i];
            if (stream == null) {
                this.childStreams[i] = null;
            } else if (this.childStreams[i] == null || this.childStreams[i].childStream != stream) {
                this.childStreams[i] = new ClippingSampleStream(this, stream);
            }

            // The caller's array is rewritten so it holds wrappers, not the wrapped period's own
            // streams.
            streams[i] = this.childStreams[i];
        }

        return endPosition;
    }

    @Override
    public long getNextLoadPositionUs() {
        long bufferedPositionUs = mediaPeriod.getNextLoadPositionUs();
        // Long.MIN_VALUE means nothing more to load, and a position at or past endUs is reported
        // the same way; e.g. endUs 5,000,000 and a wrapped 5,000,000 give Long.MIN_VALUE.
        if (bufferedPositionUs != Long.MIN_VALUE && (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs)) {
            return bufferedPositionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public long readDiscontinuity() {
        if (hasPendingReset()) {
            long l = pendingResetUs;
            pendingResetUs = C.TIME_UNSET;
            // The pending reset is cleared now, so this reads the wrapped period's discontinuity.
            long bufferedPositionUs = readDiscontinuity();
            // A discontinuity from the wrapped period wins over the stored reset position.
            return bufferedPositionUs != C.TIME_UNSET ? bufferedPositionUs : l;
        }

        long bufferedPositionUs = mediaPeriod.readDiscontinuity();

        if (bufferedPositionUs == C.TIME_UNSET) {
            // TIME_UNSET means no discontinuity and is passed through without clamping.
            return C.TIME_UNSET;
        }

        long l = startUs;
        long l2 = endUs;

        // With startUs 1,000,000 and endUs 5,000,000, a wrapped 500,000 becomes 1,000,000 and
        // 6,000,000 becomes 5,000,000.
        bufferedPositionUs = Math.max(bufferedPositionUs, l);
        if (l2 != Long.MIN_VALUE) {
            bufferedPositionUs = Math.min(bufferedPositionUs, l2);
        }
        return bufferedPositionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        // Applies the same end-of-clip rule as getNextLoadPositionUs to the buffered position.
        if (bufferedPositionUs != Long.MIN_VALUE && (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs)) {
            return bufferedPositionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public long seekToPosition(long positionUs, SeekParameters seekParameters) {
        // A seek to the clip start returns startUs at once without asking the wrapped period.
        if (positionUs == startUs) {
            return startUs;
        }

        // The tolerance before is given the range 0 to positionUs - startUs and the tolerance
        // after 0 to endUs - positionUs, unbounded for an open end; e.g. startUs 1,000,000 and
        // positionUs 3,000,000 give the upper bound 2,000,000.
        long startTolerance = StringTable.constrainValue(seekParameters.toleranceBeforeUs, 0L, positionUs - startUs);

        long endTolerance = StringTable.constrainValue(seekParameters.toleranceAfterUs, 0L, endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs);
        // A new SeekParameters is built only when a tolerance changed; otherwise the caller's
        // object is passed on.
        if (startTolerance != seekParameters.toleranceBeforeUs || endTolerance != seekParameters.toleranceAfterUs) {
            seekParameters = new SeekParameters(startTolerance, endTolerance);
        }
        return this.mediaPeriod.seekToPosition(positionUs, seekParameters);
    }

    public boolean hasPendingReset() {
        return pendingResetUs != C.TIME_UNSET;
    }

    private boolean selectionNotEquivalentToSelectionInfoOfTheOldTracks(ExoTrackSelection[] selections) {
        // Returns true at the first non-null selection whose selected format's MIME type and
        // codecs fail EqualityUtil.allSamplesAreSyncSamples; null entries are skipped and an empty
        // array gives false.
        for (ExoTrackSelection selection : selections) {
            if (selection != null) {

                String string = selection.getSelectedFormat().sampleMimeType;
                String selectedFmt = selection.getSelectedFormat().codecs;

                if (!EqualityUtil.allSamplesAreSyncSamples(string, selectedFmt)) {

                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public boolean continueLoading(TimedValue2 playbackInfo) {
        return this.mediaPeriod.continueLoading(playbackInfo);
    }

    @Override
    public void onContinueLoadingRequested(SeekableTimeline source) {
        // The request is forwarded with this period, not the given source, as the sender.
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public boolean isLoading() {
        return mediaPeriod.isLoading();
    }

    @Override
    public long adjustSeekPosition(long positionUs) {
        // A seek drops any pending reset and lets each wrapper signal end of stream again.
        pendingResetUs = C.TIME_UNSET;

        for (ClippingSampleStream clippingSampleStream : childStreams) {
            if (clippingSampleStream != null) {
                clippingSampleStream.sentEos = false;
            }
        }

        long l = mediaPeriod.adjustSeekPosition(positionUs);
        long startPosition = this.startUs;
        positionUs = this.endUs;
        // The wrapped result is clamped to the clip the same way as in readDiscontinuity.
        startPosition = Math.max(l, startPosition);
        if (positionUs != Long.MIN_VALUE) {
            return Math.min(startPosition, positionUs);
        }

        return startPosition;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so the compiler accepts the throw;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
