/*
 * Handles a menu tap by asking the held activity to restore purchases, then reports the click as
 * handled.
 */
package unnamed;

import android.view.MenuItem;

import com.cv.docscanner.proApp.InAppActivity;

/**
 * The premium screen's "Restore purchases" menu entry.
 */
public final class RestoreMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final InAppActivity activity;

    public RestoreMenuClickListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.restorePurchases();
        // Returning true marks the click consumed, so Android stops passing it to other handlers.
        return true;
    }
}
