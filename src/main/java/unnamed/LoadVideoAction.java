/*
 * Runs once the web player is ready. It loads or cues the given video, then removes itself from
 * the player's listeners so it does not run again.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class LoadVideoAction extends PlayerAction {
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final boolean autoPlay;

    public LoadVideoAction(String videoId, YouTubePlayerView playerView, boolean autoPlay) {
        super();
        this.videoId = videoId;
        this.playerView = playerView;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void onReady(PlayerCommandTarget commandTarget) {
        if (videoId != null) {
            // loadVideo is used only when the view reports that it can play and autoPlay is set;
            // every other case uses cueVideo. Both start at second 0.
            if (playerView.b.getCanPlay$core_release() && autoPlay) {
                WebPlayer player = (WebPlayer) commandTarget;
                player.invoke(player.view, "loadVideo", videoId, 0.0F);
            } else {
                WebPlayer player = (WebPlayer) commandTarget;
                player.invoke(player.view, "cueVideo", videoId, 0.0F);
            }
        }
        // Removal happens even when videoId is null. It is done under listenersLock, which
        // serializes it with other code that locks the same object.
        WebPlayer player = (WebPlayer) commandTarget;
        synchronized (player.listenersLock) {
            player.listeners.remove(this);
        }
    }
}
