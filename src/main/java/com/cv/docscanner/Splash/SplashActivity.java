/*
 * A launcher screen that, just after startup, sends the user either to the product tour or to the
 * main screen. The choice depends on two stored flags: the tour opens on the first launch and
 * whenever the always-show-intro flag is set. Otherwise the incoming intent's extras are forwarded
 * to AppMainActivity.
 */
package com.cv.docscanner.Splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.bellafen.common.activity.BaseActivity;

import unnamed.DocScannerUtils;
import unnamed.PreferenceStore;

public class SplashActivity extends BaseActivity {
    public static final int START_FLAG = 0;
    public PreferenceStore introPrefs;

    static {
        // Runs once when the class is loaded, before any instance is created.
        DocScannerUtils.exitIfPackageMismatch();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;

        // Only logs the new orientation; any value other than landscape or portrait logs nothing.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("Current Orientation :", "Landscape");
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e("Current Orientation :", "Portrait");
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        introPrefs = new PreferenceStore(this);

        final Intent intent = getIntent();

        Handler handler = new Handler(Looper.myLooper());
        try {
            // The 2 ms delay lets onCreate return before the screen changes. If posting throws,
            // navigation runs at once instead.
            handler.postDelayed(()->navigateNext(intent), 2);

        } catch (Exception ex) {
            navigateNext(intent);
        }

    }

    public final void navigateNext(final Intent intent) {
        // FIRST_KEY1 defaults to true, so a fresh install opens the tour. After that, only the
        // always-show flag does.
        if (introPrefs.prefs.getBoolean("FIRST_KEY1", true) || introPrefs.prefs.getBoolean("ALWAYS_SHOW_INTRO_SCREEN_ON_START", false)) {
            startActivity(new Intent(SplashActivity.this, ProductTourActivity.class));
            // The first-launch flag is cleared right away, so the next start goes to the main
            // screen unless the always-show flag is on. The incoming extras are not passed to the
            // tour.
            introPrefs.putBoolean("FIRST_KEY1", false);
            finish();
        } else {
            final Intent goToLocal = new Intent(SplashActivity.this, AppMainActivity.class);
            // Extras are copied only when an intent exists; goToLocal is started either way.
            if (intent != null) {
                goToLocal.putExtras(intent);
            }
            startActivity(goToLocal);
            SplashActivity.this.finish();

        }

    }


}
