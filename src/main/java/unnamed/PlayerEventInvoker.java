/*
 * Delivers one player state change to a listener. The position code picks which PlayerListener
 * callback is called, and the callback's arguments are read from the PlayerState held since
 * construction, so every listener given this object receives the same values.
 */
package unnamed;

public final class PlayerEventInvoker implements PlayerEventConsumer {
    public final PlayerState status;
    public final int position;

    public PlayerEventInvoker(PlayerState playerState, int objectTotal) {
        this.position = objectTotal;
        this.status = playerState;
    }

    @Override // unnamed.PlayerEventConsumer
    public final void invoke(Object obj) {
        // obj must be a PlayerListener; each case casts it, so any other object fails with
        // ClassCastException.
        switch (this.position) {
            case 0:
                int i = ImageEditor.counter;
                ((PlayerListener) obj).onLoadingChanged(this.status.isLoading);
                ((PlayerListener) obj).onIsLoadingChanged(this.status.isLoading);
                return;
            case 1:
                int i2 = ImageEditor.counter;
                ((PlayerListener) obj).onPlayerStateChanged(this.status.playWhenReady, this.status.playbackState);
                return;
            case 2:
                int i3 = ImageEditor.counter;
                ((PlayerListener) obj).onPlaybackStateChanged(this.status.playbackState);
                return;
            case 3:
                int i4 = ImageEditor.counter;
                ((PlayerListener) obj).onPlayWhenReadyChanged(this.status.playWhenReady, this.status.playWhenReadyChangeReason);
                return;
            case 4:
                int i5 = ImageEditor.counter;
                ((PlayerListener) obj).onPlaybackSuppressionReasonChanged(this.status.suppressionReason);
                return;
            case 5:
                int i6 = ImageEditor.counter;
                ((PlayerListener) obj).onIsPlayingChanged(this.status.isPlaying());
                return;
            case 6:
                int i7 = ImageEditor.counter;
                ((PlayerListener) obj).onPlaybackParametersChanged(this.status.playbackParameters);
                return;
            case 7:
                int i8 = ImageEditor.counter;
                ((PlayerListener) obj).onPlayerErrorChanged(this.status.playbackError);
                return;
            case 8:
                int i9 = ImageEditor.counter;
                ((PlayerListener) obj).onPlayerError(this.status.playbackError);
                return;
            default:
                int i10 = ImageEditor.counter;
                ((PlayerListener) obj).onTracksChanged((TrackSelectionInfo) this.status.trackSelectorResult.tracks);
                return;
        }
    }
}
