/*
 * Passes the three AudioTrack stream callbacks to owner.parent.listeners as sendEvent(-1, ...)
 * calls. Data requests and tear-down send a Checks built with 26, and presentation end sends one
 * built with 27. The track and size arguments are not passed on.
 */
package unnamed;

import android.media.AudioTrack;

/**
 * Forwards AudioTrack stream events to the owner's listeners.
 */
public final class AudioStreamListener extends AudioTrack.StreamEventCallback {
    public final AudioTrackHost owner;
    public AudioStreamListener(AudioTrackHost owner) { this.owner = owner; }

    @Override
    public final void onDataRequest(AudioTrack track, int size) {
        owner.parent.listeners.sendEvent(-1, new Checks(26));
    }
    @Override
    public final void onPresentationEnded(AudioTrack track) {
        owner.parent.listeners.sendEvent(-1, new Checks(27));
    }
    @Override
    public final void onTearDown(AudioTrack track) {
        owner.parent.listeners.sendEvent(-1, new Checks(26));
    }
}
