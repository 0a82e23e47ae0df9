/*
 * A banner view that prompts the user to set up cloud sync, plus a static check that decides
 * whether to show it. Counters in the shared preference store carry state between launches.
 * SYNC_CLOSE_COUNTER is bumped by openSyncSettings and unlocks the never-remind button.
 * ADD_SYNC_COUNTER counts qualifying calls to the check, and SYNC_BANNER_VISIBLE_COUNT counts
 * approved showings. Clicks go to SyncBannerClickListener with codes 0 to 3.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;

public final class SyncBannerView extends RelativeLayout {

    public int closeCounter;
    public final PreferenceStore settings;
    public final View closeText;
    public final Context context;

    public SyncBannerView(Context context) {
        super(context, null, 0);
        this.context = context;
        settings = ModuleAppConfig.instance.getPreferenceHelper();
        View view = View.inflate(context, R.layout.sync_layout, this);
        View syncNowButton = (TextView) view.findViewById(R.id.demo_sync_now);
        View neverRemindButton = (TextView) view.findViewById(R.id.demo_sync_never_remind);
        closeText = view.findViewById(R.id.close_text);
        View cardview = (CardView) view.findViewById(R.id.demo_sync_cardview);
        // Defaults to 1, so on a fresh install two openSyncSettings calls (1 to 2 to 3) are needed
        // before the never-remind button shows. The button only appears on a later construction,
        // because the value is read here.
        closeCounter = settings.prefs.getInt("SYNC_CLOSE_COUNTER", 1);
        cardview.setOnClickListener(new SyncBannerClickListener(this, 0));
        syncNowButton.setOnClickListener(new SyncBannerClickListener(this, 1));
        closeText.setOnClickListener(new SyncBannerClickListener(this, 2));
        neverRemindButton.setOnClickListener(new SyncBannerClickListener(this, 3));


        if (closeCounter > 2) {
            neverRemindButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the banner, increments the close counter and resets ADD_SYNC_COUNTER to 1, so the
     * check must count past 15 again before it opens the settings screen.
     */
    public final void openSyncSettings() {
        setVisibility(View.GONE);
        int i = ++closeCounter;
        PreferenceStore preferenceStore = this.settings;
        preferenceStore.putInt(i, "SYNC_CLOSE_COUNTER");
        preferenceStore.putInt(1, "ADD_SYNC_COUNTER");
        Context context = this.context;
        context.startActivity(new Intent(context, CloudSyncSetting.class));
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public static boolean shouldShowSyncBanner(Context context) {
        try {
            PreferenceStore settings = ModuleAppConfig.instance.getPreferenceHelper();
            if (settings.prefs.getBoolean("auto_sync", false)) {
                return false;
            }
            if (settings.prefs.getBoolean("SYNC_NEVER_REMIND", false)) {
                return false;
            }
            // Incremented and saved on every call that gets this far, even when a later test
            // returns false. From the default 1, the first call stores 2, so the 15th call
            // (storing 16) is the first that can pass.
            int addCounter = settings.prefs.getInt("ADD_SYNC_COUNTER", 1) + 1;
            settings.putInt(addCounter, "ADD_SYNC_COUNTER");
            if (addCounter <= 15) {
                return false;
            }
            // The screen must be taller than 500 dp, converted to pixels, and the device must be
            // online.
            if (CommonUtils.getScreenHeight(context) <= DocUtils.dpToPx(500, ModuleAppConfig.instance)) {
                return false;
            }
            if (!com.cv.bellafen.common.helper.NetChecks.isOnline(context)) {
                return false;
            }
            int bannerVisibleCount = settings.prefs.getInt("SYNC_BANNER_VISIBLE_COUNT", 1);
            // The count starts at 1 and approvals store 2 through 6, so after five showings the
            // next qualifying call resets both counters and returns false, which restarts the
            // 15-call wait.
            if (bannerVisibleCount >= 6) {
                settings.putInt(1, "ADD_SYNC_COUNTER");
                settings.putInt(1, "SYNC_BANNER_VISIBLE_COUNT");
                return false;
            }
            settings.putInt(bannerVisibleCount + 1, "SYNC_BANNER_VISIBLE_COUNT");
            return true;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }
}
