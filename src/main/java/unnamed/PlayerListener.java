/*
 * Player event listener in which every callback except onEvents has an empty default body.
 * Implementers override only the events they care about and must supply onEvents. All parameter
 * types come from media3.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface PlayerListener {
    default void onTimelineChanged(Timeline timeline, int reason) {
    }
    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }
    default void onTracksChanged(Tracks tracks) {
    }
    default void onMediaMetadataChanged(MediaMetadata metadata) {
    }
    default void onIsLoadingChanged(boolean isLoading) {
    }
    /**
     * Independent of onIsLoadingChanged; neither default calls the other, so an implementer
     * overriding one does not receive the other.
     */
    default void onLoadingChanged(boolean isLoading) {
    }
    default void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }
    default void onPlaybackStateChanged(int playbackState) {
    }
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }
    default void onPlaybackSuppressionReasonChanged(int i) {
    }
    default void onIsPlayingChanged(boolean isPlaying) {
    }
    default void onPlayerError(PlaybackException error) {
    }
    default void onPlayerErrorChanged(PlaybackException error) {
    }
    /**
     * Like onLoadingChanged, this has no link to onPlaybackStateChanged or onPlayWhenReadyChanged
     * through the defaults.
     */
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }
    default void onPositionDiscontinuity(int reason) {
    }
    /**
     * A separate overload from the single-argument form; overriding one does not route calls to
     * the other.
     */
    default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }
    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }
    default void onAudioSessionIdChanged(int i) {
    }
    default void onVolumeChanged(float volume) {
    }
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }
    default void onVideoSizeChanged(VideoSize videoSize) {
    }
    default void onSurfaceSizeChanged(int width, int height) {
    }
    default void onRenderedFirstFrame() {
    }
    /**
     * Takes a raw List and is independent of the CueGroup overload below.
     */
    default void onCues(List cues) {
    }
    default void onCues(CueGroup settings) {
    }
    default void onMetadata(Metadata metadata) {
    }
    /**
     * The only abstract method, so any implementation, including a lambda, must provide it.
     */
    void onEvents(Player player, Player.Events events);
}
