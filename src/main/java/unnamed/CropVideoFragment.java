/*
 * Inflates the crop-video layout and finds its video view, play button and pause overlay. It
 * leaves the video paused near its start and attaches click and completion listeners. Each
 * listener receives this fragment plus an index.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import cv.com.appguide.R;

public class CropVideoFragment extends androidx.fragment.app.Fragment {
    public VideoView videoView;
    public ImageView playButton;
    public RelativeLayout pauseOverlay;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crop_video_layout, container, false);
        pauseOverlay = view.findViewById(R.id.pause);
        playButton = view.findViewById(R.id.play);
        playButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        videoView = view.findViewById(R.id.videoview);

        MediaController mediaController = new MediaController(getContext());
        mediaController.setAnchorView(videoView);

        // Any exception in the video setup is swallowed, so the inflated view is still returned
        // even if the listeners were never attached.
        try {
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(null);
            videoView.requestFocus();
            // Replaces the controller set a few lines above with null, so the view ends up with no
            // media controller.
            videoView.setMediaController(null);
            videoView.seekTo(1);
            videoView.pause();

            // The same listener class serves both the play button, with index 0, and the overlay,
            // with index 1.
            playButton.setOnClickListener(new ToggleClickListener(this, 0));
            videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 1));

            pauseOverlay.setOnClickListener(new ToggleClickListener(this, 1));


        } catch (Exception e) {
        }


        return view;
    }


}
