/*
 * Full-screen activity that plays one video, whose id arrives as an intent extra, in an embedded
 * YouTube player view. onCreate validates the id and network access before touching the player,
 * finishing early with a toast on either failure. Readiness handling is delegated to a
 * YoutubeVideoReadyListener built around this activity.
 */
package com.cv.bellafen.helpvideolibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import unnamed.DocScannerUtils2;
import unnamed.YoutubeVideoReadyListener;

public class PlayerViewActivity extends BaseActivity {

    public String videoId;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        View playerView = findViewById(R.id.player_view_root);
        // Insets differ between portrait and landscape, so the root padding is reapplied on every
        // configuration change instead of only once in onCreate.
        applySystemBarInsetPadding(playerView, true, true, true, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playerview_new);
        View playerView = findViewById(R.id.player_view_root);
        applySystemBarInsetPadding(playerView, true, true, true, true);

        videoId = getIntent().getStringExtra("VIDEO_ID_KEY");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string the same, so both
        // end the activity here.
        if (TextUtils.isEmpty(videoId)) {
            Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        } else if (!DocScannerUtils2.isNetworkConnected()) {
            Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
         }

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_view);
        // Registering the view as a lifecycle observer ties the player to this activity's
        // lifecycle so it is released with it.
        getLifecycle().addObserver(youTubePlayerView);
        YoutubeVideoReadyListener ytListener = new YoutubeVideoReadyListener(this);

        youTubePlayerView.addYouTubePlayerListener(ytListener);
        // Lets the window paint behind the system bars, which pairs with the inset padding applied
        // to the root view.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
