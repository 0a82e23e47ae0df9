/*
 * Plays one YouTube video. onCreate reads VIDEO_ID_KEY from the intent and passes the key from
 * CrashReporter.getApiKey and this activity to the player view's a method. The callback a then
 * gives the stored videoId to the player and calls play, but only when wasRestored is false. If
 * the id is empty, only a toast is shown and the player view is not set up.
 */
package com.bellafen.helpvideolibrary;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import bellafen.common.helper.ResourceHelper;
import bellafen.common.helper.CrashReporter;

public class PlayerViewActivity extends YouTubeBaseActivity {
    String videoId;


    @Override
    public void a(YouTubePlayer.b provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player is left as it is. Only a fresh one receives videoId and play().
        if (!wasRestored) {
            player.a(videoId);
            player.play();

        }
    }


    @Override
    protected YouTubePlayer.b getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                break;
            case Configuration.ORIENTATION_PORTRAIT:

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playerview_new);
        videoId = getIntent().getStringExtra("VIDEO_ID_KEY");

        // Without an id the activity stays open and shows just the toast.
        if(TextUtils.isEmpty(videoId)) {
            Toast.makeText(PlayerViewActivity.this, ResourceHelper.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);

        playerView.a(CrashReporter.getApiKey(), this);

        // setStatusBarColor needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

    }

}
