package unnamed;

import android.view.View;

/**
 * Clicks on the cloud-sync banner: kind 0 (the card) and 1 (sync now) open the sync settings,
 * 2 closes the banner (counted, so "never remind" shows after two closes) and 3 turns it off for
 * good.
 */
public final class SyncBannerClickListener implements View.OnClickListener {
    public final SyncBannerView banner;
    public final int kind;

    public SyncBannerClickListener(SyncBannerView banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SyncBannerView banner = this.banner;
        switch (kind) {
            case 0:
            case 1:
                banner.openSyncSettings();
                return;
            case 2:
                banner.setVisibility(View.GONE);
                banner.settings.putInt(++banner.closeCounter, "SYNC_CLOSE_COUNTER");
                return;
            default:
                banner.setVisibility(View.GONE);
                banner.settings.putBoolean("SYNC_NEVER_REMIND", true);
                return;
        }
    }
}
