/*
 * Listener for playback events whose callbacks all default to empty bodies, so an implementer
 * overrides only the events it needs. Every callback except onPlayerError takes a ConsumerKey as
 * its first argument, followed by values that are passed through unchanged. onPlayerError receives
 * only the error object. Calls to these methods on the interface itself change no state.
 */
package unnamed;

public interface PlaybackEventListener {
    default void onDecoderInitialized(ConsumerKey consumerKey, long eventTime,
                                      long initializationDurationMs) {
    }

    default void onDecoderInputFormatChanged(ConsumerKey eventTime, long activeMetadata, wr updatedMetadata) {
    }

    default void onVideoSizeChanged(ConsumerKey eventTime, long previousVideoSize, RequestError newVideoSize) {
    }

    default void onDecoderDisabled(ConsumerKey consumerKey, long eventTimestampMs,
                                   wr format){
    }

    default void onPlayerError(bq8 error) {
    }

    default void onDroppedFrames(ConsumerKey eventTime, long playbackPosition, int droppedFramesCount , int timeSinceLastValidOutputMs) {
    }

    default void onLoadCompleted(ConsumerKey eventTime, long position, long duration) {
    }

    default void onPlaybackStateChanged(ConsumerKey eventTime,  int originalState) {
    }

    default void onStart(ConsumerKey eventTime) {
    }

    default void onLoadStarted(ConsumerKey eventTime, long position, FrameMetadata originalMetadata) {
    }

    default void onStop(ConsumerKey eventTime) {
    }

    default void onPositionDiscontinuity(ConsumerKey eventTime, long numOfParts) {
    }

    default void onPause(ConsumerKey eventTime) {
    }
}
