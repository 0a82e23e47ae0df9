/*
 * Passes the YouTube player's ready callback on to PlayerViewActivity. Once the player is ready,
 * it loads the activity's videoId and starts it from the beginning.
 */
package unnamed;

import com.cv.bellafen.helpvideolibrary.PlayerViewActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Starts the help video of {@link PlayerViewActivity} once the player is ready.
 */
public final class YoutubeVideoReadyListener extends AbstractYouTubePlayerListener {
    public final PlayerViewActivity activity;

    public YoutubeVideoReadyListener(PlayerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // The start time of 0 seconds plays the video from its start.
        youTubePlayer.loadVideo(activity.videoId, 0f);
    }
}
