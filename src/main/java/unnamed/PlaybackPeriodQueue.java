/*
 * Keeps a linked chain of media period holders, from headPeriod through next links, and tracks
 * which holder is playing, being read and being loaded. When the timeline changes,
 * updateQueuedPeriods and updatePeriods recompute each holder's info through the getPeriodInfo
 * helpers. Where the new info no longer matches, they cut the chain with removeAfter and return
 * bit flags about the reading and loading pointers. Window sequence numbers come from queued
 * holders, from the periods list or from the remembered front period, and otherwise from the
 * nextPeriodSequence counter. dequeue, clear and removeAfter end in notifyQueueUpdate, which posts
 * the current list of period ids to eventDispatcher.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;

public final class PlaybackPeriodQueue {
    /**
     * Counter for new window sequence numbers: each use takes the current value and advances it by
     * one.
     */
    public long nextPeriodSequence;
    /**
     * Uid of the front period, remembered by dequeue, clear or resolveMediaPeriodId;
     * oldFrontPeriodOffsetUs holds its window sequence number, not a position, so a later resolve
     * in the same window reuses it.
     */
    public Object oldFrontPeriodUid;
    public boolean shuffleModeEnabled;
    /**
     * First holder of the chain; holders link forward through next, and length counts them.
     */
    public MediaPeriodHolder headPeriod;
    /**
     * loadingPeriod and readingPeriod point into the chain, and the removal code moves them back
     * when the holder they name is released.
     */
    public MediaPeriodHolder loadingPeriod;
    public long oldFrontPeriodOffsetUs;
    /**
     * Set by removeAfter to the holder after which the chain was cut; reevaluateBuffer requires it
     * to have no next holder.
     */
    public MediaPeriodHolder playingPeriod;
    /**
     * The first holder of periods that is not fully buffered, maintained by updateLoadingPeriod.
     */
    public MediaPeriodHolder preloadingPeriod;
    /**
     * Separate list of holders that castSequenceNumber searches by uid and updateLoadingPeriod
     * scans for buffering.
     */
    public ArrayList periods;
    /**
     * repeatMode and shuffleModeEnabled go into every getNextPeriodIndex call, so together they
     * decide which period follows which.
     */
    public int repeatMode;
    public MediaPeriodHolder readingPeriod;
    public final MultiCallbackAdapter mediaSourceList;
    public final MessagePoolHandler eventDispatcher;
    /**
     * tempPeriod and tempWindow are scratch objects that timeline lookups fill in place; every
     * helper overwrites them, so a value read from them holds only until the next lookup.
     */
    public final SecondaryIndex tempPeriod;
    public final PrimaryIndex tempWindow;
    public final PlayerId playerId;

    public PlaybackPeriodQueue(PlayerId playerId, MessagePoolHandler messagePoolHandler, MultiCallbackAdapter multiCallbackAdapter, DefaultInstance2 sharedObjectProvider) {
        this.playerId = playerId;
        eventDispatcher = messagePoolHandler;
        mediaSourceList = multiCallbackAdapter;
        tempPeriod = new SecondaryIndex();
        tempWindow = new PrimaryIndex();
        periods = new ArrayList();
    }

    /**
     * Builds the period id for a position: inside an ad group it is an id for the first ad to play
     * in that group; otherwise it is a content id naming the next ad group after the position.
     */
    public static CacheKey5 resolvePeriodInfo(Timeline timeline, Object uid, long requestedPositionUs, long windowSequenceNumber, PrimaryIndex window, SecondaryIndex period) {
        timeline.getPeriodByUid(uid, period);
        timeline.getWindowAt(period.windowIndex, window);
        timeline.getIndexOfPeriod(uid);
        int adGroupCount = period.adPlaybackState.adGroupCount;
        if (!(adGroupCount == 0)) {
            if (adGroupCount == 1) {
                period.resetAdGroup(0);
            }
            period.adPlaybackState.getClass();
            period.selectAdGroup(0);
        }
        timeline.getPeriodByUid(uid, period);
        int adGroupIndex = period.getAdGroupIndexForPositionUs(requestedPositionUs);
        // -1 means no ad group covers the position, so the id is for content, with -1 again if no
        // ad group follows.
        if (adGroupIndex == -1) {
            int nextAdGroupIndex = period.getAdGroupIndexAfterPositionUs(requestedPositionUs);
            return new CacheKey5(uid, windowSequenceNumber, nextAdGroupIndex);
        }
        int adIndexInAdGroup = period.getFirstAdIndexToPlay(adGroupIndex);
        return new CacheKey5(uid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
    }

    /**
     * Removes and releases the head holder, moves the reading and loading pointers off it onto its
     * successor, and returns the new head, or null when the queue is empty.
     */
    public final MediaPeriodHolder dequeue() {
        MediaPeriodHolder mediaPeriodHolder = headPeriod;
        if (mediaPeriodHolder == null) {
            return null;
        }
        if (mediaPeriodHolder == readingPeriod) {
            readingPeriod = mediaPeriodHolder.next;
        }
        if (mediaPeriodHolder == loadingPeriod) {
            loadingPeriod = mediaPeriodHolder.next;
        }
        mediaPeriodHolder.release();
        int size = length - 1;
        length = size;
        // When the last holder is removed, its uid and sequence number are kept so that a later
        // resolve in the same window keeps the same number.
        if (size == 0) {
            playingPeriod = null;
            mediaPeriodHolder = headPeriod;
            oldFrontPeriodUid = mediaPeriodHolder.uid;
            oldFrontPeriodOffsetUs = mediaPeriodHolder.info.id.windowSequenceNumber;
        }
        headPeriod = headPeriod.next;
        notifyQueueUpdate();
        return headPeriod;
    }

    public int length;

    /**
     * Records the head's uid and sequence number, then releases every holder and empties all
     * pointers; does nothing when length is 0.
     */
    public final void clear() {
        if (length == 0) {
            return;
        }
        MediaPeriodHolder mediaPeriodHolder = headPeriod;
        // getClass() fails fast with NullPointerException if the head is null while length is
        // nonzero.
        mediaPeriodHolder.getClass();
        oldFrontPeriodUid = mediaPeriodHolder.uid;
        oldFrontPeriodOffsetUs = mediaPeriodHolder.info.id.windowSequenceNumber;
        while (mediaPeriodHolder != null) {
            mediaPeriodHolder.release();
            mediaPeriodHolder = mediaPeriodHolder.next;
        }
        headPeriod = null;
        playingPeriod = null;
        readingPeriod = null;
        loadingPeriod = null;
        length = 0;
        notifyQueueUpdate();
    }

    /**
     * Works out the info of the period that should follow the given holder, or returns null when
     * none can be resolved.
     */
    public final PeriodInfo getUpdatedMediaPeriodInfo(Timeline timeline, MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
        PeriodInfo info = mediaPeriodHolder.info;
        // Time the renderer still has before the holder ends; for example, offset 1,000,000 plus
        // duration 5,000,000 minus position 4,000,000 gives 2,000,000 µs, used (never below 0)
        // when resolving a default position.
        long rendererTimeRemaining = mediaPeriodHolder.rendererPositionOffset + info.durationUs - rendererPositionUs;
        PeriodInfo periodInfo = null;
        // At the end of a period, the next one comes from the timeline's order under repeatMode
        // and shuffle; -1 means the timeline ends and null is returned.
        if (info.isLastInPeriod) {
            PeriodInfo currentInfo = mediaPeriodHolder.info;
            CacheKey5 currentId = currentInfo.id;
            long contentPositionUs = currentInfo.requestedContentPositionUs;
            int periodIndex = timeline.getIndexOfPeriod(currentId.periodUid);
            long requestedContentPositionUs = 0L;
            int nextPeriodIndex = timeline.getNextPeriodIndex(periodIndex, tempPeriod, tempWindow, repeatMode, shuffleModeEnabled);
            if (nextPeriodIndex != -1) {
                int nextWindowIndex = timeline.getPeriod(nextPeriodIndex, tempPeriod, true).windowIndex;
                Object nextPeriodUid = tempPeriod.uid;
                nextPeriodUid.getClass();
                long windowSequenceNumber = currentId.windowSequenceNumber;
                long startPositionUs;
                if (timeline.getWindow(nextWindowIndex, tempWindow, 0L).firstPeriodIndex == nextPeriodIndex) {
                    // The next period starts a new window: resolve its default start position.
                    Pair pair = timeline.getPeriodPositionUs(tempWindow, tempPeriod, nextWindowIndex, -9223372036854775807L, Math.max(0L, rendererTimeRemaining));
                    if (pair == null) {
                        return periodInfo;
                    }
                    nextPeriodUid = pair.first;
                    startPositionUs = (Long) pair.second;
                    MediaPeriodHolder nextHolder = mediaPeriodHolder.next;
                    // If the chain already holds that period next, its sequence number is kept so
                    // the holder still matches; otherwise the periods list and then the counter
                    // supply one.
                    if (nextHolder != null && nextHolder.uid.equals(nextPeriodUid)) {
                        windowSequenceNumber = nextHolder.info.id.windowSequenceNumber;
                    } else {
                        windowSequenceNumber = castSequenceNumber(nextPeriodUid);
                        if (windowSequenceNumber == -1L) {
                            windowSequenceNumber = nextPeriodSequence;
                            nextPeriodSequence = 1L + windowSequenceNumber;
                        }
                    }
                    // A new window starts at its default position, so no content position is
                    // requested; the sentinel -9223372036854775807L is the value this class treats
                    // as unset.
                    requestedContentPositionUs = -9223372036854775807L;
                } else {
                    // The next period of the same window starts from its beginning.
                    startPositionUs = 0L;
                }
                CacheKey5 nextId = PlaybackPeriodQueue.resolvePeriodInfo(timeline, nextPeriodUid, startPositionUs, windowSequenceNumber, tempWindow, tempPeriod);
                if (requestedContentPositionUs != -9223372036854775807L && contentPositionUs != -9223372036854775807L) {
                    int adGroupCount = timeline.getPeriodByUid(currentId.periodUid, tempPeriod).adPlaybackState.adGroupCount;
                    tempPeriod.adPlaybackState.getClass();
                    if (adGroupCount > 0) {
                        tempPeriod.selectAdGroup(0);
                    }
                }
                periodInfo = resolveMediaPeriodInfo(timeline, nextId, requestedContentPositionUs, startPositionUs);
            }
            return periodInfo;
        }
        CacheKey5 id = info.id;
        Object periodUid = id.periodUid;
        int nextAdGroupIndex = id.nextAdGroupIndex;
        timeline.getPeriodByUid(periodUid, tempPeriod);
        boolean followedByTransition = info.isFollowedByTransition;
        // Inside an ad: the next ad of the group plays if one remains, otherwise content resumes
        // at the requested content position.
        if (id.isAd()) {
            int adGroupIndex = id.adGroupIndex;
            int adCountInGroup = tempPeriod.adPlaybackState.getAdGroup(adGroupIndex).count;
            // A group count of -1 leaves no next item to choose, so null is returned.
            if (adCountInGroup != -1) {
                int nextAdIndexInAdGroup = tempPeriod.adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(id.adIndexInAdGroup);
                if (nextAdIndexInAdGroup < adCountInGroup) {
                    return getPeriodInfoForAd(timeline, id.periodUid, adGroupIndex, nextAdIndexInAdGroup, info.requestedContentPositionUs, id.windowSequenceNumber, followedByTransition);
                }
                long startPositionUs = info.requestedContentPositionUs;
                // With no content position requested, the window's default position is resolved
                // instead.
                if (startPositionUs == -9223372036854775807L) {
                    Pair pair = timeline.getPeriodPositionUs(tempWindow, tempPeriod, tempPeriod.windowIndex, -9223372036854775807L, Math.max(0L, rendererTimeRemaining));
                    if (pair == null) {
                        return null;
                    }
                    startPositionUs = (Long) pair.second;
                }
                int currentAdGroupIndex = id.adGroupIndex;
                timeline.getPeriodByUid(periodUid, tempPeriod);
                tempPeriod.getAdGroupTimeUs(currentAdGroupIndex);
                tempPeriod.adPlaybackState.getAdGroup(currentAdGroupIndex).getClass();
                return getPeriodInfoForContent(timeline, id.periodUid, Math.max(0L, startPositionUs), info.requestedContentPositionUs, id.windowSequenceNumber, followedByTransition);
            }
            return null;
        }
        // Content followed by an ad group: the first ad to play in it comes next, unless that
        // index equals the group's count, in which case content info starting at 0 follows.
        if (nextAdGroupIndex != -1) {
            tempPeriod.resetAdGroup(nextAdGroupIndex);
        }
        int adIndexInAdGroup = tempPeriod.getFirstAdIndexToPlay(nextAdGroupIndex);
        tempPeriod.selectAdGroup(nextAdGroupIndex);
        if (adIndexInAdGroup != tempPeriod.adPlaybackState.getAdGroup(nextAdGroupIndex).count) {
            return getPeriodInfoForAd(timeline, id.periodUid, id.nextAdGroupIndex, adIndexInAdGroup, info.durationUs, id.windowSequenceNumber, followedByTransition);
        }
        timeline.getPeriodByUid(periodUid, tempPeriod);
        tempPeriod.getAdGroupTimeUs(nextAdGroupIndex);
        tempPeriod.adPlaybackState.getAdGroup(nextAdGroupIndex).getClass();
        return getPeriodInfoForContent(timeline, id.periodUid, 0L, info.durationUs, id.windowSequenceNumber, false);
    }

    /**
     * Dispatches on the id: ad ids get ad info and content ids get content info, both with isFinal
     * false.
     */
    public final PeriodInfo resolveMediaPeriodInfo(Timeline timeline, CacheKey5 mediaPeriodId, long requestedContentPositionUs, long startPositionUs) {
        timeline.getPeriodByUid(mediaPeriodId.periodUid, tempPeriod);
        if (!mediaPeriodId.isAd()) {
            return getPeriodInfoForContent(timeline, mediaPeriodId.periodUid, startPositionUs, requestedContentPositionUs, mediaPeriodId.windowSequenceNumber, false);
        }
        return getPeriodInfoForAd(timeline, mediaPeriodId.periodUid, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup, requestedContentPositionUs, mediaPeriodId.windowSequenceNumber, false);
    }

    public final PeriodInfo getPeriodInfoForAd(Timeline timeline, Object periodUid, int adGroupIndex, int adIndexInAdGroup, long contentPositionUs, long windowSequenceNumber, boolean isFinal) {
        CacheKey5 cacheKey5 = new CacheKey5(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
        long adDurationUs = timeline
                .getPeriodByUid(periodUid, tempPeriod)
                .getAdDurationUs(adGroupIndex, adIndexInAdGroup);
        if (adIndexInAdGroup == tempPeriod.getFirstAdIndexToPlay(adGroupIndex)) {
            tempPeriod.adPlaybackState.getClass();
        }
        tempPeriod.selectAdGroup(adGroupIndex);
        long startPositionUs = (adDurationUs == -9223372036854775807L || 0 < adDurationUs) ? 0 : Math.max(0L, adDurationUs - 1L);
        // An ad gets an unset end position, with the ad's own duration as its duration.
        return new PeriodInfo(cacheKey5, startPositionUs, contentPositionUs, -9223372036854775807L, adDurationUs, isFinal, false, false, false, false);
    }

    /**
     * Content info runs from startPositionUs up to the next ad group after it, if any; its last-in
     * flags are computed from that id.
     */
    public final PeriodInfo getPeriodInfoForContent(Timeline timeline, Object uid, long startPositionUs, long requestedContentPositionUs, long windowSequenceNumber, boolean isFinal) {
        timeline.getPeriodByUid(uid, tempPeriod);
        int adGroupIndex = tempPeriod.getAdGroupIndexAfterPositionUs(startPositionUs);
        if (adGroupIndex == -1) {
            if (tempPeriod.adPlaybackState.adGroupCount > 0) {
                tempPeriod.selectAdGroup(0);
            }
        } else {
            tempPeriod.selectAdGroup(adGroupIndex);
        }
        CacheKey5 cacheKey5 = new CacheKey5(uid, windowSequenceNumber, adGroupIndex);
        // Only content with no ad group after its start counts as last in its period.
        boolean lastInPeriod = !cacheKey5.isAd() && adGroupIndex == -1;
        boolean lastInWindow = isLastInWindow(timeline, cacheKey5);
        boolean lastInTimeline = isLastInTimeline(timeline, cacheKey5, lastInPeriod);
        if (adGroupIndex != -1) {
            tempPeriod.selectAdGroup(adGroupIndex);
        }
        if (!(adGroupIndex == -1)) {
            tempPeriod.resetAdGroup(adGroupIndex);
        }
        long endPositionUs;
        if (adGroupIndex != -1) {
            tempPeriod.getAdGroupTimeUs(adGroupIndex);
            endPositionUs = 0L;
        } else {
            endPositionUs = -9223372036854775807L;
        }
        // The duration falls back to the period's duration when the end is unset or
        // Long.MIN_VALUE.
        long durationUs = endPositionUs == -9223372036854775807L || endPositionUs == Long.MIN_VALUE ? tempPeriod.durationUs : endPositionUs;
        // The start is clamped below a known duration; for example, start 7,000,000 with duration
        // 5,000,000 becomes 4,999,999.
        return new PeriodInfo(cacheKey5, (durationUs == -9223372036854775807L || startPositionUs < durationUs) ? startPositionUs : Math.max(0L, durationUs - 1L), requestedContentPositionUs, endPositionUs, durationUs, isFinal, false, lastInPeriod, lastInWindow, lastInTimeline);
    }

    public final MediaPeriodHolder getLoadingPeriodHolder() {
        return loadingPeriod;
    }

    /**
     * Recomputes the end, duration and last-in flags of an existing info against a changed
     * timeline, keeping its id, start, requested content position and isFinal.
     */
    public final PeriodInfo getUpdatedPeriodInfo(Timeline timeline, PeriodInfo info) {
        CacheKey5 id = info.id;
        boolean lastInPeriod = !id.isAd() && id.nextAdGroupIndex == -1;
        boolean lastInWindow = isLastInWindow(timeline, id);
        boolean lastInTimeline = isLastInTimeline(timeline, id, lastInPeriod);
        Object uid = id.periodUid;
        timeline.getPeriodByUid(uid, tempPeriod);
        long endPositionUs;
        if (!id.isAd() && id.nextAdGroupIndex != -1) {
            tempPeriod.getAdGroupTimeUs(id.nextAdGroupIndex);
            endPositionUs = 0L;
        } else {
            endPositionUs = -9223372036854775807L;
        }
        // Ads take the duration of their ad; content uses endPositionUs unless it is unset or
        // Long.MIN_VALUE, in which case the period's duration applies.
        long durationUs = id.isAd() ? tempPeriod.getAdDurationUs(id.adGroupIndex, id.adIndexInAdGroup) : (endPositionUs == -9223372036854775807L || endPositionUs == Long.MIN_VALUE) ? tempPeriod.durationUs : endPositionUs;
        if (id.isAd()) {
            tempPeriod.selectAdGroup(id.adGroupIndex);
        } else if (!(id.nextAdGroupIndex == -1)) {
            tempPeriod.selectAdGroup(id.nextAdGroupIndex);
        }
        return new PeriodInfo(id, info.startPositionUs, info.requestedContentPositionUs, endPositionUs, durationUs, info.isFinal, false, lastInPeriod, lastInWindow, lastInTimeline);
    }

    /**
     * True only for a period that is last in itself, lies in a non-dynamic window and has no
     * successor under the current repeat and shuffle settings.
     */
    public final boolean isLastInTimeline(Timeline timeline, CacheKey5 mediaPeriodId, boolean isLastInPeriod) {
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        if (!timeline.getWindow(timeline.getPeriod(periodIndex, tempPeriod, false).windowIndex, tempWindow, 0L).isDynamic
                && timeline.getNextPeriodIndex(periodIndex, tempPeriod, tempWindow, repeatMode, shuffleModeEnabled)
                        == -1
                && isLastInPeriod) {
            return true;
        }
        return false;
    }

    /**
     * True only for content with no following ad group whose period is the last index of its
     * window.
     */
    public final boolean isLastInWindow(Timeline timeline, CacheKey5 mediaPeriodId) {
        if (!mediaPeriodId.isAd() && mediaPeriodId.nextAdGroupIndex == -1) {
            int windowIndex = timeline.getPeriodByUid(mediaPeriodId.periodUid, tempPeriod).windowIndex;
            int indexOfPeriod = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
            int lastPeriodIndex = timeline.getWindow(windowIndex, tempWindow, 0L).lastPeriodIndex;
            return lastPeriodIndex == indexOfPeriod;
        }
        return false;
    }

    /**
     * Keeps preloadingPeriod while it still needs buffering; once it is null or fully buffered,
     * the first holder in periods that is not fully buffered takes its place, or it stays null if
     * there is none.
     */
    public final void updateLoadingPeriod() {
        MediaPeriodHolder headMediaPeriodHolder = preloadingPeriod;
        if (headMediaPeriodHolder == null || headMediaPeriodHolder.isFullyBuffered()) {
            preloadingPeriod = null;
            for (int i = 0; i < periods.size(); i++) {
                MediaPeriodHolder mediaPeriodHolder = (MediaPeriodHolder) periods.get(i);
                if (!mediaPeriodHolder.isFullyBuffered()) {
                    preloadingPeriod = mediaPeriodHolder;
                    return;
                }
            }
        }
    }

    /**
     * Gathers the ids of all holders from head to tail plus the reading holder's id, or null, and
     * posts them; the list is built before posting, so it reflects the chain at this moment.
     */
    public final void notifyQueueUpdate() {
        CollectionBuilder builder = ImmutableCollection.newBuilder();
        MediaPeriodHolder mediaPeriodHolder = headPeriod;
        while (mediaPeriodHolder != null) {
            builder.add(mediaPeriodHolder.info.id);
            mediaPeriodHolder = mediaPeriodHolder.next;
        }
        MediaPeriodHolder mediaPeriodHolder2 = readingPeriod;
        eventDispatcher
                .post(new MultiTaskRunnable(
                        this,
                        builder,
                        mediaPeriodHolder2 == null ? null : mediaPeriodHolder2.info.id,
                        8));
    }

    /**
     * Seeks the playing holder's media period to the renderer position in period time; for
     * example, position 9,000,000 with offset 4,000,000 seeks to 5,000,000.
     */
    public final void reevaluateBuffer(long rendererPositionUs) {
        MediaPeriodHolder mediaPeriodHolder2 = playingPeriod;
        if (!(mediaPeriodHolder2 == null)) {
            ObjectUtils.checkState(mediaPeriodHolder2.next == null);
            // Only a prepared holder is seeked.
            if (mediaPeriodHolder2.prepared) {
                mediaPeriodHolder2.mediaPeriod
                        .seekToUs(rendererPositionUs - mediaPeriodHolder2.rendererPositionOffset);
            }
        }
    }

    /**
     * Releases every holder after the given one and makes the given holder playingPeriod and the
     * tail. It returns 3 when the reading holder was removed (reading and loading both move to
     * headPeriod), 2 when only the loading holder was removed (loading moves to readingPeriod),
     * and otherwise 0.
     */
    public final int removeAfter(MediaPeriodHolder mediaPeriodHolder) {
        int i = 0;
        // getClass() rejects a null holder with NullPointerException.
        mediaPeriodHolder.getClass();
        // When the holder is already playingPeriod, nothing is removed and 0 is returned.
        if (mediaPeriodHolder != playingPeriod) {
            playingPeriod = mediaPeriodHolder;
            while (true) {
                MediaPeriodHolder mediaPeriodHolder2 = mediaPeriodHolder.next;
                if (mediaPeriodHolder2 == null) {
                    break;
                }
                if (mediaPeriodHolder2 == readingPeriod) {
                    loadingPeriod = readingPeriod = headPeriod;
                    i = 3;
                }
                if (mediaPeriodHolder2 == loadingPeriod) {
                    loadingPeriod = readingPeriod;
                    i |= 2;
                }
                mediaPeriodHolder2.release();
                length--;
                mediaPeriodHolder = mediaPeriodHolder2;
            }
            MediaPeriodHolder mediaPeriodHolder3 = playingPeriod;
            mediaPeriodHolder3.getClass();
            // Clearing the new tail's next link is wrapped in disable() and enable() calls on that
            // holder.
            if (!(mediaPeriodHolder3.next == null)) {
                mediaPeriodHolder3.disable();
                mediaPeriodHolder3.next = null;
                mediaPeriodHolder3.enable();
            }
            notifyQueueUpdate();
            return i;
        }
        return i;
    }

    /**
     * Picks a window sequence number for periodUid, possibly moves to an earlier period's uid, and
     * builds the id for positionUs.
     */
    public final CacheKey5 resolveMediaPeriodId(Timeline timeline, Object periodUid, long positionUs) {
        Object adjustedPeriodUid = periodUid;
        int windowIndex = timeline.getPeriodByUid(periodUid, tempPeriod).windowIndex;
        int oldFrontPeriodIndex;
        long windowSequenceNumber;
        // A period in the same window as the remembered front period reuses that period's number.
        if (oldFrontPeriodUid != null
                && (oldFrontPeriodIndex = timeline.getIndexOfPeriod(oldFrontPeriodUid)) != -1
                && timeline.getPeriod(oldFrontPeriodIndex, tempPeriod, false).windowIndex == windowIndex) {
            windowSequenceNumber = oldFrontPeriodOffsetUs;
        } else {
            MediaPeriodHolder mediaPeriodHolder = headPeriod;
            search:
            while (true) {
                if (mediaPeriodHolder == null) {
                    // No queued period has this uid; reuse the number of a queued period in the same window.
                    for (MediaPeriodHolder other = headPeriod; other != null; other = other.next) {
                        int otherIndex = timeline.getIndexOfPeriod(other.uid);
                        if (otherIndex != -1 && timeline.getPeriod(otherIndex, tempPeriod, false).windowIndex == windowIndex) {
                            windowSequenceNumber = other.info.id.windowSequenceNumber;
                            break search;
                        }
                    }
                    // Next comes the periods list; failing that, the counter gives a new number,
                    // and with an empty chain the period is remembered as the front one so the
                    // next resolve in its window matches.
                    windowSequenceNumber = castSequenceNumber(periodUid);
                    if (windowSequenceNumber != -1L) {
                        break;
                    }
                    windowSequenceNumber = nextPeriodSequence;
                    nextPeriodSequence = 1L + windowSequenceNumber;
                    if (headPeriod == null) {
                        oldFrontPeriodUid = periodUid;
                        oldFrontPeriodOffsetUs = windowSequenceNumber;
                    }
                    break;
                }
                // A queued holder with this uid gives its number directly.
                if (mediaPeriodHolder.uid.equals(periodUid)) {
                    windowSequenceNumber = mediaPeriodHolder.info.id.windowSequenceNumber;
                    break;
                }
                mediaPeriodHolder = mediaPeriodHolder.next;
            }
        }
        timeline.getPeriodByUid(periodUid, tempPeriod);
        timeline.getWindowAt(tempPeriod.windowIndex, tempWindow);
        int periodIndex = timeline.getIndexOfPeriod(periodUid);
        boolean foundAdGroups = false;
        // Walks back from the period toward the window's first period. A period whose ad-group
        // lookup at its own duration finds a group replaces the uid. The walk stops once ad groups
        // have been seen and the current period either has none or has a nonzero duration.
        for (; periodIndex >= tempWindow.firstPeriodIndex; periodIndex--) {
            boolean periodHasAdGroups = true;
            timeline.getPeriod(periodIndex, tempPeriod, true);
            if (tempPeriod.adPlaybackState.adGroupCount <= 0) {
                periodHasAdGroups = false;
            }
            foundAdGroups |= periodHasAdGroups;
            if (tempPeriod.getAdGroupIndexForPositionUs(tempPeriod.durationUs) != -1) {
                adjustedPeriodUid = tempPeriod.uid;
                adjustedPeriodUid.getClass();
            }
            if (foundAdGroups && (!periodHasAdGroups || tempPeriod.durationUs != 0L)) {
                break;
            }
        }
        return PlaybackPeriodQueue.resolvePeriodInfo(
                timeline, adjustedPeriodUid, positionUs, windowSequenceNumber, tempWindow, tempPeriod
        );
    }

    /**
     * Linear search of periods by uid; it returns -1 when the uid is absent, and callers then take
     * a new number from the counter.
     */
    public final long castSequenceNumber(Object periodUid) {
        int i = 0;
        while (true) {
            if (i >= periods.size()) {
                return -1L;
            }
            MediaPeriodHolder mediaPeriodHolder = (MediaPeriodHolder) periods.get(i);
            if (mediaPeriodHolder.uid.equals(periodUid)) {
                return mediaPeriodHolder.info.id.windowSequenceNumber;
            }
            i++;
        }
    }

    /**
     * After a timeline change, walks the chain period by period in the timeline's next-period
     * order. At the first point where the chain's next period differs from the timeline's, or
     * either one ends, it cuts with removeAfter, refreshes the new tail's info and returns
     * removeAfter's flags; an empty chain returns 0.
     */
    public final int updateQueuedPeriods(Timeline timeline) {
        if (!(headPeriod == null)) {
            MediaPeriodHolder mediaPeriodHolder = headPeriod;
            int periodIndex = timeline.getIndexOfPeriod(mediaPeriodHolder.uid);
            while (true) {
                periodIndex = timeline.getNextPeriodIndex(periodIndex, tempPeriod, tempWindow, repeatMode, shuffleModeEnabled);
                MediaPeriodHolder mediaPeriodHolder2;
                // Skips holders of the same period up to the one marked last in its period.
                while (true) {
                    mediaPeriodHolder2 = mediaPeriodHolder.next;
                    if (mediaPeriodHolder2 == null || mediaPeriodHolder.info.isLastInPeriod) {
                        break;
                    }
                    mediaPeriodHolder = mediaPeriodHolder2;
                }
                if (periodIndex == -1 || mediaPeriodHolder2 == null || timeline.getIndexOfPeriod(mediaPeriodHolder2.uid) != periodIndex) {
                    int i = removeAfter(mediaPeriodHolder);
                    mediaPeriodHolder.info = getUpdatedPeriodInfo(timeline, mediaPeriodHolder.info);
                    return i;
                }
                mediaPeriodHolder = mediaPeriodHolder2;
            }
        }
        return 0;
    }

    /**
     * Refreshes every holder's info for a changed timeline: the head from its own info, and each
     * later holder as the successor of the one before. A mismatch in id or start position cuts the
     * chain at that point and returns the removal flags.
     */
    public final int updatePeriods(Timeline timeline, long rendererPositionUs, long maxReadingPositionUs, long maxLoadingPositionUs) {
        MediaPeriodHolder previousPeriodHolder = null;
        for (MediaPeriodHolder mediaPeriodHolder = headPeriod; mediaPeriodHolder != null; mediaPeriodHolder = mediaPeriodHolder.next) {
            PeriodInfo oldPeriodInfo = mediaPeriodHolder.info;
            PeriodInfo newPeriodInfo;
            if (previousPeriodHolder == null) {
                newPeriodInfo = getUpdatedPeriodInfo(timeline, oldPeriodInfo);
            } else {
                newPeriodInfo = getUpdatedMediaPeriodInfo(timeline, previousPeriodHolder, rendererPositionUs);
                if (newPeriodInfo == null || oldPeriodInfo.startPositionUs != newPeriodInfo.startPositionUs || !oldPeriodInfo.id.equals(newPeriodInfo.id)) {
                    return removeAfter(previousPeriodHolder);
                }
            }
            long newDurationUs = newPeriodInfo.durationUs;
            long requestedContentPositionUs = oldPeriodInfo.requestedContentPositionUs;
            long oldDurationUs = oldPeriodInfo.durationUs;
            // The old info's requested content position is kept across the update.
            mediaPeriodHolder.info = newPeriodInfo.copyWithRequestedContentPositionUs(requestedContentPositionUs);
            if (oldDurationUs != newDurationUs) {
                mediaPeriodHolder.updateClipping();
                // New end in renderer time, with an unset duration meaning no end
                // (Long.MAX_VALUE); for example, duration 3,000,000 with offset 10,000,000 ends at
                // 13,000,000.
                long newEndPositionUs = newDurationUs == -9223372036854775807L ? Long.MAX_VALUE : newDurationUs + mediaPeriodHolder.rendererPositionOffset;
                // Long.MIN_VALUE as a reading or loading position counts as having passed any end.
                boolean readingPastEnd = mediaPeriodHolder == readingPeriod && !mediaPeriodHolder.info.isFollowedByTransition
                        && (maxReadingPositionUs == Long.MIN_VALUE || maxReadingPositionUs >= newEndPositionUs);
                boolean loadingPastEnd = mediaPeriodHolder == loadingPeriod
                        && (maxLoadingPositionUs == Long.MIN_VALUE || maxLoadingPositionUs >= newEndPositionUs);
                // A duration change drops all later holders; if that moved reading or loading,
                // those flags are returned as they are.
                int removed = removeAfter(mediaPeriodHolder);
                if (removed != 0) {
                    return removed;
                }
                boolean endPositionBecameKnown = oldDurationUs == -9223372036854775807L && oldPeriodInfo.endPositionUs == Long.MIN_VALUE
                        && newPeriodInfo.endPositionUs != -9223372036854775807L && newPeriodInfo.endPositionUs != Long.MIN_VALUE;
                // Bit 1 is set when reading passed the end and the old duration was known or the
                // end has just become known; bit 2 is added when loading passed it.
                int result = readingPastEnd && (oldDurationUs != -9223372036854775807L || endPositionBecameKnown) ? 1 : 0;
                if (loadingPastEnd) {
                    return result | 2;
                }
                return result;
            }
            previousPeriodHolder = mediaPeriodHolder;
        }
        return 0;
    }
}
