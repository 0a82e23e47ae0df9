/*
 * Base listener for player events; subclasses override only the callbacks they need.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerState;

public abstract class PlayerEventAdapter {
    /**
     * Like the other defaults, this does nothing except the getClass() null check, so a null
     * player throws NullPointerException; second is not checked.
     */
    public void onCurrentSecond(YoutubePlayer youTubePlayer, float second) {
        youTubePlayer.getClass();
    }

    /**
     * A null player or null error throws NullPointerException.
     */
    public void onError(YoutubePlayer youTubePlayer, PlayerConstants$PlayerError error) {
        youTubePlayer.getClass();
        error.getClass();
    }

    public void onReady(YoutubePlayer youTubePlayer) {
        youTubePlayer.getClass();
    }

    /**
     * A null player or null state throws NullPointerException.
     */
    public void onStateChange(YoutubePlayer youTubePlayer, PlayerConstants$PlayerState state) {
        youTubePlayer.getClass();
        state.getClass();
    }

    /**
     * videoId is not checked, so null is accepted.
     */
    public void onVideoId(YoutubePlayer youTubePlayer, String videoId) {
        youTubePlayer.getClass();
    }
}
