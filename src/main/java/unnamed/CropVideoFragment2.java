/*
 * Fragment that shows a video view with separate play and pause controls. onCreateView inflates
 * the layout, sets the play icon and prepares the VideoView by clearing its URI, seeking to 1 ms
 * and pausing. It then wires the play button, the pause layout and video completion to listeners,
 * each given this fragment and a mode number (0 for play and completion, 1 for pause).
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

import androidx.fragment.app.Fragment;

import cv.com.appguide.R;

public class CropVideoFragment2 extends Fragment {

    public VideoView videoView;
    public ImageView playButton;
    public RelativeLayout pauseButton;

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crop_video_layout, container, false);
        pauseButton = (RelativeLayout) view.findViewById(R.id.pause);
        playButton = view.findViewById(R.id.play);
        playButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        videoView = view.findViewById(R.id.videoview);
        MediaController mediaController = new MediaController(getContext());
        mediaController.setAnchorView(videoView);
        try {
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(null);
            videoView.setMediaController(null);
            videoView.requestFocus();
            videoView.seekTo(1);
            videoView.pause();
            playButton.setOnClickListener(new PlayPauseClickListener(this, 0));
            videoView.setOnCompletionListener(new VideoCompletionListener(this, 0));
            pauseButton.setOnClickListener(new PlayPauseClickListener(this, 1));
        } catch (Exception e) {}
        return view;
    }

}
