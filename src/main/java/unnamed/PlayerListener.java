package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

/**
 * Every callback but onEvents has an empty default, so implementers override only what they use.
 */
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
    default void onLoadingChanged(boolean isLoading) {
    }
    default void onAvailableCommandsChanged(SessionKeyWrapper availableCommands) {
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
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }
    default void onPositionDiscontinuity(int reason) {
    }
    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int i) {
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
    default void onCues(List cues) {
    }
    default void onCues(ProtoSettings settings) {
    }
    default void onMetadata(Metadata metadata) {
    }
    /**
     * The one method every implementer must provide.
     */
    void onEvents(Player player, KeyWrapper events);
}
