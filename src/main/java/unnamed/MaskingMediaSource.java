/*
 * Wraps another MediaSource behind a PlaceholderTimeline, so periods can be created before the
 * wrapped source reports a real timeline. Until the first onTimelineChanged, createPeriod parks
 * the new period in pendingPeriod and starts preparation. After that isPreparing is true and
 * periods get their ids at once. The placeholder period uid and the real one are kept as
 * originalId and substituteId, and createPeriod, onTimelineChanged and resolveEventForTimeline
 * translate between them.
 */
package unnamed;

import android.util.Pair;

public final class MaskingMediaSource extends BaseMediaSource {
    public final boolean isSeekable;
    public final ConflictResolver window;
    public final TimelinePeriod period;
    public boolean isPreparing;
    public boolean preparePending;
    public boolean hasRealTimeline;
    public PlaceholderTimeline timeline;
    public MaskingMediaPeriod pendingPeriod;

    public MaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
        super(mediaSource);
        // onPrepareSource skips preparing the wrapped source only when lazy preparation is
        // requested and the source has a single window; in that case the first createPeriod starts
        // preparation.
        this.isSeekable = useLazyPreparation && mediaSource.isSingleWindow();
        this.window = new ConflictResolver();
        this.period = new TimelinePeriod();
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        // A source with an initial timeline counts as real from the start and gets no placeholder
        // ids; otherwise a one-period timeline built from the source info stands in, with the
        // placeholder window and period ids.
        if (initialTimeline != null) {
            this.timeline = new PlaceholderTimeline(initialTimeline, null, null);
            this.hasRealTimeline = true;
        } else {
            SourceInfo sourceInfo = mediaSource.getSourceInfo();
            Timeline sourceInfoTimeline = new SinglePeriodTimeline(sourceInfo);
            this.timeline = new PlaceholderTimeline(sourceInfoTimeline, ConflictResolver.PLACEHOLDER_ID,
                    PlaceholderTimeline.PLACEHOLDER_PERIOD_ID);
        }

    }

    @Override
    public final void onPrepareSource() {
        if (!this.isSeekable) {
            this.preparePending = true;
            this.prepareSource();
        }
    }

    @Override
    public final MaskingMediaPeriod createPeriod(CacheKey5 id, ResourceHolder allocator, long startPositionUs) {
        MaskingMediaPeriod mediaPeriod = new MaskingMediaPeriod(id, allocator, startPositionUs);
        ObjectUtils.checkState(mediaPeriod.mediaSource == null);
        mediaPeriod.mediaSource = this.mediaSource;
        if (this.isPreparing) {
            Object periodUid = id.periodUid;
            Object substituteId = this.timeline.substituteId;
            // Swaps the placeholder period uid for the real one when the timeline holds a
            // substitute: a request for PLACEHOLDER_PERIOD_ID comes out with substituteId, and any
            // other uid is kept.
            mediaPeriod.setId(id.withPeriodUid(
                    substituteId != null && periodUid.equals(PlaceholderTimeline.PLACEHOLDER_PERIOD_ID)
                            ? substituteId : periodUid));
        } else {
            this.pendingPeriod = mediaPeriod;
            // preparePending stops prepareSource from being called twice when onPrepareSource
            // already started preparation or an earlier period was parked.
            if (!this.preparePending) {
                this.preparePending = true;
                this.prepareSource();
            }
        }

        return mediaPeriod;
    }

    public final boolean updatePositionForPeriod(long defaultPositionUs) {
        MaskingMediaPeriod mediaPeriod = this.pendingPeriod;
        // Returns false when the pending period's uid is not in the current timeline, and its
        // requested position is then left unchanged.
        int index = this.timeline.getIndexOfPeriod(mediaPeriod.id.periodUid);
        if (index == -1) {
            return false;
        }
        this.timeline.getPeriod(index, this.period, false);
        long durationUs = this.period.durationUs;

        // keep the requested position inside a known period duration
        mediaPeriod.requestedPositionUs = durationUs != -9223372036854775807L && defaultPositionUs >= durationUs
                ? Math.max(0L, durationUs - 1L) : defaultPositionUs;
        return true;
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MaskingMediaPeriod maskingPeriod = (MaskingMediaPeriod) mediaPeriod;
        if (maskingPeriod.mediaPeriod != null) {
            MediaSource source = maskingPeriod.mediaSource;
            source.releasePeriod(maskingPeriod.mediaPeriod);
        }

        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline) {
        CacheKey5 periodId;
        // After the first timeline, only the wrapped timeline is replaced and the id mapping
        // stays; a pending period is clamped to the new durations.
        if (this.isPreparing) {
            PlaceholderTimeline current = this.timeline;
            this.timeline = new PlaceholderTimeline(timeline, current.originalId, current.substituteId);
            if (this.pendingPeriod != null) {
                this.updatePositionForPeriod(this.pendingPeriod.requestedPositionUs);
            }

            periodId = null;
        } else if (timeline.isEmpty()) {
            // An empty timeline cannot supply real uids, so the placeholder ids stay unless a real
            // timeline was already seen.
            if (this.hasRealTimeline) {
                PlaceholderTimeline current = this.timeline;
                this.timeline = new PlaceholderTimeline(timeline, current.originalId, current.substituteId);
            } else {
                this.timeline = new PlaceholderTimeline(timeline, ConflictResolver.PLACEHOLDER_ID,
                        PlaceholderTimeline.PLACEHOLDER_PERIOD_ID);
            }
            periodId = null;
        } else {
            timeline.getWindow(0, this.window);
            long defaultPositionUs = this.window.defaultPositionUs;
            Object newWindowUid = this.window.uid;
            MaskingMediaPeriod maskingPeriod = this.pendingPeriod;
            long windowPositionUs;
            // The pending period's position is rebuilt in window terms from the old timeline. If
            // it equals the old window's default position, the new window's default is used
            // instead, so a period that was never moved follows the real default.
            if (maskingPeriod != null) {
                long periodPreparePositionUs = maskingPeriod.positionInWindowUs;
                this.timeline.getPeriodByUid(maskingPeriod.id.periodUid, this.period);
                windowPositionUs = this.period.periodOffsetUs + periodPreparePositionUs;
                this.timeline.getWindow(0, this.window, 0L);
                if (windowPositionUs == this.window.defaultPositionUs) {
                    windowPositionUs = defaultPositionUs;
                }
            } else {
                windowPositionUs = defaultPositionUs;
            }

            Pair periodPosition = timeline.getPeriodPosition(this.window, this.period, 0, windowPositionUs);
            Object newPeriodUid = periodPosition.first;
            long periodPositionUs = (Long) periodPosition.second;
            if (this.hasRealTimeline) {
                PlaceholderTimeline current = this.timeline;
                this.timeline = new PlaceholderTimeline(timeline, current.originalId, current.substituteId);
            } else {
                // The first real timeline records its window uid and period uid as substitutes for
                // the placeholder ids.
                this.timeline = new PlaceholderTimeline(timeline, newWindowUid, newPeriodUid);
            }

            MaskingMediaPeriod pending = this.pendingPeriod;
            if (pending != null && this.updatePositionForPeriod(periodPositionUs)) {
                CacheKey5 id = pending.id;
                Object periodUid = id.periodUid;
                Object substituteId = this.timeline.substituteId;
                periodId = id.withPeriodUid(
                        substituteId != null && periodUid.equals(PlaceholderTimeline.PLACEHOLDER_PERIOD_ID)
                                ? substituteId : periodUid);
            } else {
                periodId = null;
            }
        }

        // Both flags are set on every call, so later onTimelineChanged and createPeriod calls take
        // their isPreparing paths.
        this.hasRealTimeline = true;
        this.isPreparing = true;
        this.refreshTimeline(this.timeline);
        // The pending period's id changes only after refreshTimeline has published the new
        // timeline.
        if (periodId != null) {
            this.pendingPeriod.setId(periodId);
        }

    }

    @Override
    public final void onSourceInfoRefreshed(SourceInfo sourceInfo) {
        // Once a real timeline exists, only its window info is replaced and the id mapping is
        // kept; before that, a new one-period placeholder is built.
        if (this.hasRealTimeline) {
            PlaceholderTimeline current = this.timeline;
            Timeline replaced = new WindowReplacementTimeline(this.timeline.wrappedTimeline, sourceInfo);
            this.timeline = new PlaceholderTimeline(replaced, current.originalId, current.substituteId);
        } else {
            this.timeline = new PlaceholderTimeline(new SinglePeriodTimeline(sourceInfo), ConflictResolver.PLACEHOLDER_ID,
                    PlaceholderTimeline.PLACEHOLDER_PERIOD_ID);
        }

        this.mediaSource.onSourceInfoRefreshed(sourceInfo);
    }

    @Override
    public final void onReset() {
        this.isPreparing = false;
        this.preparePending = false;
        super.onReset();
    }

    @Override
    public final CacheKey5 resolveEventForTimeline(CacheKey5 event) {
        Object periodUid = event.periodUid;
        Object substituteId = this.timeline.substituteId;
        // Reverses the createPeriod mapping for events from the wrapped source: a period uid equal
        // to substituteId is reported as PLACEHOLDER_PERIOD_ID, and other uids are unchanged.
        return event.withPeriodUid(substituteId != null && substituteId.equals(periodUid)
                ? PlaceholderTimeline.PLACEHOLDER_PERIOD_ID : periodUid);
    }
}
