package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final AbstractSubActivity activity;

    public MenuItemClickHandler(AbstractSubActivity subActivity) {
        this.activity = subActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only item id 101 (manage subscription) opens the store's subscription settings; every
        // path returns false, so the click is never marked as consumed.
        if (item.getItemId() == 101) {
            AbstractSubActivity.openSubscriptionSettings(this.activity, null);
            return false;
        }
        return false;
    }
}
