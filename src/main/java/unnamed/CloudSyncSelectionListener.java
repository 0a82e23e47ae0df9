/*
 * Handles selection events: any change to the item list posts an AutoAddCloudSync event on the
 * default EventBus, and each selected item is passed with lastSyncTime to MiscHelper.registerFile,
 * whose result is added to FolderListItem.activeIds.
 */
package unnamed;

import com.cv.bellafen.common.misc.UtilBusEvent;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class CloudSyncSelectionListener implements SelectionListener {
    public long lastSyncTime;

    public CloudSyncSelectionListener(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * Without an argument the time is Long.MIN_VALUE; the int constructor below leaves it at 0.
     */
    public CloudSyncSelectionListener() {
        lastSyncTime = Long.MIN_VALUE;
    }

    /** Leaves the sync time at zero. */
    public CloudSyncSelectionListener(int unused) {
    }

    public SelectionCallback createCallback() {
        return new SelectionCallback(this);
    }

    @Override
    public void onItemsChanged(ArrayList itemArrayList, boolean z) {
        EventBusHolder.of(EventBus.getDefault()).post(new UtilBusEvent.AutoAddCloudSync());
    }

    @Override
    public void onItemSelected(Item item) {
        FolderListItem.activeIds.add(MiscHelper.registerFile(lastSyncTime, item));
    }
}
