/*
 * Forwards fullscreen enter and exit requests to the entries of the player view's
 * fullscreenListeners list, treating each entry as PlayerOptions. When the list is empty, either
 * request goes to CoroutineErrors.throwIllegalStateMessage and no listener is called.
 */
package unnamed;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

public final class PlayerOptions {
    public final YouTubePlayerView playerView;
    public PlayerOptions(final YouTubePlayerView playerView) {
        super();
        this.playerView = playerView;
    }
    public final void enterFullscreen(final View view, final FullscreenSource fullscreenSource) {
        final ArrayList listeners = this.playerView.fullscreenListeners;
        if (!listeners.isEmpty()) {
            // Every registered listener receives the same view and source, in list order.
            for (final PlayerOptions listener : (ArrayList<PlayerOptions>)listeners) {
                listener.enterFullscreen(view, fullscreenSource);
            }
        }
        else {
            CoroutineErrors.throwIllegalStateMessage("To enter fullscreen you need to first register a FullscreenListener.");
        }
    }
    public final void exitFullscreen() {
        final ArrayList listeners = this.playerView.fullscreenListeners;
        if (!listeners.isEmpty()) {
            // Exiting follows the same rule as entering: it calls every listener in order, and an
            // empty list is an error.
            for (final PlayerOptions listener : (ArrayList<PlayerOptions>)listeners) {
                listener.exitFullscreen();
            }
        }
        else {
            CoroutineErrors.throwIllegalStateMessage("To enter fullscreen you need to first register a FullscreenListener.");
        }
    }
}
