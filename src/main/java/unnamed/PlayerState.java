/*
 * Snapshot of a media player's state built on media3 types. Each with* method builds a new
 * PlayerState through the twenty-argument constructor, replacing one group of fields and copying
 * the rest, so none of them changes the receiver. The four volatile longs are the only non-final
 * fields: buffered position, total buffered duration, current position and its update time.
 * getEstimatedPositionUs extrapolates the playing position from currentPositionUs and
 * positionUpdateTimeMs. Only withUpdatedPosition and withNewPeriod restamp that time with
 * SystemClock.elapsedRealtime().
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlayerState {

    public volatile long totalBufferedDurationUs;
    public volatile long positionUpdateTimeMs;
    /**
     * Shared placeholder period id wrapped around a fresh Object; the initial state uses it for
     * both the playing and the loading period.
     */
    public static final MediaSource.MediaPeriodId IDLE_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());

    public final Timeline timeline;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    /**
     * Kept apart from currentPositionUs, and only the latter feeds position estimates.
     */
    public final long positionUs;
    public final long durationUs;
    public final int playbackState;
    public final ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List staticMetadata;
    public final MediaSource.MediaPeriodId loadingMediaPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;

    public final int suppressionReason;
    public final PlaybackParameters playbackParameters;

    public volatile long bufferedPositionUs;
    public volatile long currentPositionUs;
    public final boolean isSleeping;

    /**
     * Starts from an empty timeline, placeholder period ids, empty track groups and metadata,
     * default playback parameters, zeroed buffered and current positions, and playWhenReady false,
     * so isPlaying is false. Only the track selector result comes from the caller.
     */
    public static PlayerState createInitial(
            TrackSelectorResult emptyTrackSelectorResult) {
        return new PlayerState(
                Timeline.EMPTY,
                IDLE_PERIOD_ID,
                -9223372036854775807L,
                0,
                1,
                /* playbackError= */ null,
                /* isLoading= */ false,
                TrackGroupArray.EMPTY,
                emptyTrackSelectorResult,
                ImmutableList.of(),
                IDLE_PERIOD_ID,
                /* playWhenReady= */ false,
                1,
                0,
                PlaybackParameters.DEFAULT,
                /* bufferedPositionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* currentPositionUs= */ 0,
                /* positionUpdateTimeMs= */ 0,
                /* isSleeping */ false);
    }

    /**
     * currentPositionUs is stored separately from positionUs. The four trailing
     * longs have the same type, so swapping any two of them still compiles.
     */
    public PlayerState(
            Timeline timeline,
            MediaSource.MediaPeriodId mediaPeriodId,
            long positionUs,
            long durationUs,
            int playbackState,
            ExoPlaybackException playbackError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List staticMetadata,
            MediaSource.MediaPeriodId loadingMediaPeriodId,
            boolean playWhenReady,
            int playWhenReadyChangeReason,
            int suppressionReason,
            PlaybackParameters playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long currentPositionUs,
            long positionUpdateTimeMs,
            boolean isSleeping) {
        // Stores each argument as given with no checks, so null or inconsistent values pass
        // straight through.
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.suppressionReason = suppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.currentPositionUs = currentPositionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.isSleeping = isSleeping;
    }

    /**
     * Folds the elapsed play time into the state: currentPositionUs becomes the current estimate
     * and positionUpdateTimeMs becomes now. Arguments are evaluated left to right, so the estimate
     * is taken just before the new stamp. At speed 1 with 2,000,000 stored 500 ms earlier, the
     * result holds 2,500,000 and the current time.
     */
    public final PlayerState withUpdatedPosition() {
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                this.getEstimatedPositionUs(),
                SystemClock.elapsedRealtime(),
                isSleeping);
    }

    /**
     * True only when playbackState is 3, playWhenReady is set and suppressionReason is 0; in every
     * other state the estimated position stays frozen.
     */
    public final boolean isPlaying() {
        return playbackState == 3
                && playWhenReady
                && suppressionReason == 0;
    }

    public final long getEstimatedPositionUs() {
        // When not playing, the stored position is returned with no time added.
        if (!this.isPlaying()) {
            return currentPositionUs;
        }

        long updateTimeMs;
        long snapshotPositionUs;
        // Re-reads until positionUpdateTimeMs is the same before and after currentPositionUs is
        // read, so the stamp cannot move between the two reads.
        do {
            updateTimeMs = positionUpdateTimeMs;
            snapshotPositionUs = currentPositionUs;
        } while (updateTimeMs != positionUpdateTimeMs);

        // Works in milliseconds: the stored position is converted down, and the elapsed time
        // scaled by speed is truncated, so the result has millisecond resolution. At speed 2.0
        // with 1,000,000 stored and 300 ms elapsed, the sum is 1000 + 600 = 1600 ms, returned as
        // 1,600,000.
        long elapsedTimeMs = SystemClock.elapsedRealtime() - updateTimeMs;
        return Util.msToUs(Util.usToMs(snapshotPositionUs) + (long) (elapsedTimeMs * this.playbackParameters.speed));
    }

    /**
     * Changes only isLoading; positions and their stamp carry over.
     */
    public final PlayerState withLoading(boolean isLoading) {
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                currentPositionUs,
                positionUpdateTimeMs,
                isSleeping);
    }

    /**
     * Changes only the loading period, and mediaPeriodId, the playing period, stays as it was.
     */
    public final PlayerState withLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingMediaPeriodId) {
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                currentPositionUs,
                positionUpdateTimeMs,
                isSleeping);
    }

    /**
     * Replaces only playbackError; playbackState carries over, so the two are set independently.
     */
    public final PlayerState withPlaybackError(ExoPlaybackException playbackError) {
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                durationUs,
                this.playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                currentPositionUs,
                positionUpdateTimeMs,
                isSleeping);
    }

    /**
     * Parameters arrive as reason, suppression reason, then playWhenReady, and reason is stored as
     * playWhenReadyChangeReason. The stamp is kept, so if the result is playing, estimates
     * extrapolate from the earlier positionUpdateTimeMs.
     */
    public final PlayerState withPlayWhenReady(
            int reason,
            int suppressionReason, boolean playWhenReady) {
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                this.trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                reason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                currentPositionUs,
                positionUpdateTimeMs,
                isSleeping);
    }

    /**
     * Changes only playbackState; as in withPlayWhenReady, the position stamp is not refreshed.
     */
    public final PlayerState withPlaybackStateOnly(int playbackState) {
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                this.trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                currentPositionUs,
                positionUpdateTimeMs,
                isSleeping);
    }

    /**
     * Returns a new instance to signal updated media period information.
     */
    public final PlayerState withNewPeriod(
            MediaSource.MediaPeriodId mediaPeriodId,
            long currentPositionUs,
            long positionUs,
            long durationUs,
            long totalBufferedDurationUs,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List staticMetadata) {
        // Parameter order differs from the constructor's, with currentPositionUs before
        // positionUs, though each reaches its own field. positionUpdateTimeMs is restamped to now,
        // while bufferedPositionUs and loadingMediaPeriodId stay unchanged.
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                currentPositionUs,
                SystemClock.elapsedRealtime(),
                isSleeping);
    }

    /**
     * Changes only isSleeping, which isPlaying does not look at.
     */
    public final PlayerState withSleeping(boolean isSleeping) {
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                currentPositionUs,
                positionUpdateTimeMs,
                isSleeping);
    }

    /**
     * Replaces only the timeline; mediaPeriodId and positions are kept whether or not the new
     * timeline holds that period.
     */
    public final PlayerState withTimeline(Timeline timeline) {
        return new PlayerState(
                timeline,
                mediaPeriodId,
                positionUs,
                this.durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                suppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                currentPositionUs,
                positionUpdateTimeMs,
                isSleeping);
    }
}
