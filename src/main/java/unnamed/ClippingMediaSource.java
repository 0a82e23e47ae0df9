/*
 * Wraps a child media source so that its first window is clipped, publishing a ClippingTimeline
 * built from the child's timeline and wrapping each created period in a ClippingMediaPeriod that
 * carries the current start and end bounds. onChildSourceInfoRefreshed and releasePeriod feed
 * refreshClippedTimeline, which recalculates the bounds while no periods are live and otherwise
 * keeps them, re-expressing them against the new window position. A clipping failure is stored,
 * pushed to every live period and rethrown from maybeThrowSourceInfoRefreshError until
 * releaseSourceInternal clears it.
 */
package unnamed;

import androidx.media3.exoplayer.source.ClippingMediaSource$IllegalClippingException;

import java.util.ArrayList;

public final class ClippingMediaSource extends WrappingMediaSource {
    public final ArrayList clippingPeriods;
    public final boolean enableInitialDiscontinuity;
    public final TimelineWindow window;
    public ClippingMediaSource$IllegalClippingException clippingError;
    public long periodStartUs;
    public final long startUs;
    public ClippingTimeline mediaPeriod;
    public long periodEndUs;

    public ClippingMediaSource(ClippingConfig clippingConfig) {
        super(clippingConfig.mediaSource);
        this.startUs = clippingConfig.startUs;
        this.enableInitialDiscontinuity = clippingConfig.enableInitialDiscontinuity;
        this.clippingPeriods = new ArrayList();
        this.window = new TimelineWindow();
    }

    /**
     * Reads window 0 of the child timeline; its position in the first period anchors both bounds.
     */
    public final void refreshClippedTimeline(Timeline timeline) {
        long offsetUs;
        long endUs;
        TimelineWindow window = this.window;
        timeline.getWindow(0, window);
        long windowPositionUs = window.positionInFirstPeriodUs;
        ClippingTimeline clippingTimeline = this.mediaPeriod;
        long configuredUs = this.startUs;
        ArrayList arrayList = this.clippingPeriods;
        // Bounds are recalculated only before the first timeline or when no period is live, so
        // live periods never see them shift. Here startUs acts as a length from the window
        // position, and Long.MIN_VALUE leaves the end open: with window position 1,000,000 and
        // startUs 5,000,000 the bounds become 1,000,000 and 6,000,000, and the timeline gets
        // offset 0 and end 5,000,000.
        if (clippingTimeline == null || arrayList.isEmpty()) {
            this.periodStartUs = windowPositionUs;
            this.periodEndUs = configuredUs != Long.MIN_VALUE ? windowPositionUs + configuredUs : Long.MIN_VALUE;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ClippingMediaPeriod period = (ClippingMediaPeriod) arrayList.get(i);
                period.startUs = this.periodStartUs;
                period.endUs = this.periodEndUs;
            }
            offsetUs = 0L;
            endUs = configuredUs;
        } else {
            // Keeps the stored bounds and re-expresses them against the moved window, so a window
            // now at 2,000,000 gives offset -1,000,000 and end 4,000,000.
            offsetUs = this.periodStartUs - windowPositionUs;
            endUs = configuredUs != Long.MIN_VALUE ? this.periodEndUs - windowPositionUs : Long.MIN_VALUE;
        }
        ClippingTimeline newTimeline;
        try {
            newTimeline = new ClippingTimeline(timeline, offsetUs, endUs);
            this.mediaPeriod = newTimeline;
        } catch (ClippingMediaSource$IllegalClippingException e) {
            this.clippingError = e;
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                ((ClippingMediaPeriod) arrayList.get(i2)).clippingError = this.clippingError;
            }
            return;
        }
        refreshSourceInfo(newTimeline);
    }

    @Override
    public final MediaPeriod createPeriod(AdPosition adPosition, Allocator allocator, long j) {
        MediaPeriod period = this.mediaSource.createPeriod(adPosition, allocator, j);
        // Each period gets the bounds current at its creation and is tracked so refreshes and
        // errors can reach it.
        ClippingMediaPeriod clippingPeriod = new ClippingMediaPeriod(period, this.enableInitialDiscontinuity, this.periodStartUs, this.periodEndUs);
        this.clippingPeriods.add(clippingPeriod);
        return clippingPeriod;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            ClippingMediaSource$IllegalClippingException error = this.clippingError;
            if (error != null) {
                throw error;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void releasePeriod(MediaPeriod period) {
        ArrayList arrayList = this.clippingPeriods;
        // The period must be one this source created; once the last one is released, the bounds
        // are recalculated from the child timeline held by the current ClippingTimeline.
        Preconditions.checkState(arrayList.remove(period));
        this.mediaSource.releasePeriod(((ClippingMediaPeriod) period).mediaPeriod);
        if (!arrayList.isEmpty()) {
            return;
        }
        ForwardingTimeline timeline = this.mediaPeriod;
        refreshClippedTimeline(timeline.timeline);
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        this.clippingError = null;
        this.mediaPeriod = null;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Timeline timeline) {
        if (this.clippingError != null) {
            return;
        }
        refreshClippedTimeline(timeline);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
