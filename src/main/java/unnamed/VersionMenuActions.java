/*
 * Handles menu and rename callbacks for one bucket item at a given list position, on behalf of
 * MainScreenController. Rename and bottom-sheet choices are forwarded to host.onMenuAction. For a
 * locked item, a password prompt is shown first, and the action is forwarded only when the prompt
 * reports success. onNameChanged saves the new name with an incremented version count, then
 * refreshes any existing shortcut and the changed adapter row.
 */
package unnamed;

import android.database.Cursor;

import com.cv.docscanner.activity.AppMainActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;

public final class VersionMenuActions implements RenameListener, BottomSheetItemListener {
    public final MainScreenController host;
    public final BucketItem2 item;
    public final int position;

    public VersionMenuActions(MainScreenController host, BucketItem2 bucketItem, int position) {
        this.host = host;
        this.item = bucketItem;
        this.position = position;
    }

    @Override
    public void onRename() {
        MainScreenController host = this.host;
        BSMenu menu = BSMenu.RENAME;
        BucketItem2 bucketItem = this.item;
        int position = this.position;
        // items that need confirmation run the action from the dialog callback
        if (LockStateHelper.isLocked(bucketItem)) {
            // The menu, item and position are held in effectively final locals, so the deferred
            // call made after unlocking uses the same values.
            SecurityUtils.showPasswordPrompt(host.activity, bucketItem, unlocked -> { if (unlocked) host.onMenuAction(menu, bucketItem, position); });
            return;
        }
        host.onMenuAction(menu, bucketItem, position);
    }

    public void onNameChanged(String name, String text) {
        MainScreenController host = this.host;
        BucketItem2 bucketItem = this.item;
        int position = this.position;
        CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
        Long bucketId = bucketItem.bucketId;
        int versionCount;
        synchronized (handler) {
            // Locking on the handler serialises this read with other code that synchronises on it.
            // If several rows match, the loop keeps the last row's count; with no row, the count
            // is 0.
            Cursor cursor = handler.getDatabase().rawQuery("SELECT verson_count FROM bucket WHERE bucket_id=" + bucketId, null);
            if (cursor.moveToFirst()) {
                do {
                    versionCount = cursor.getInt(cursor.getColumnIndex("verson_count"));
                } while (cursor.moveToNext());
            } else {
                versionCount = 0;
            }
            cursor.close();
        }
        // The stored value is one more than the count read, so a count of 2 sets the item's
        // position field to 3 before the update.
        versionCount++;
        bucketItem.position = versionCount;
        bucketItem.name = name;
        CVDatabaseHandler.getInstance().updateBucket(bucketItem);
        // A shortcut is rebuilt only when one already exists, so its label shows the new name.
        if (ShortcutHelper.isShortcutCreated(host.activity, String.valueOf(bucketItem.bucketId))) {
            ShortcutHelper.createShortcut(host.activity, null, bucketItem, bucketItem.name);
        }
        AppMainActivity appMainActivity = host.activity;
        // The activity may be null. When it is not, only the changed row is redrawn.
        if (appMainActivity != null) {
            appMainActivity.mainAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onValue(BottomSheetMenuItem menuItem) {
        MainScreenController host = this.host;
        BSMenu menu = menuItem.menu;
        BucketItem2 bucketItem = this.item;
        int position = this.position;
        // Same lock gating as onRename: a locked item runs the chosen menu action only after a
        // successful password prompt.
        if (LockStateHelper.isLocked(bucketItem)) {
            SecurityUtils.showPasswordPrompt(host.activity, bucketItem, unlocked -> { if (unlocked) host.onMenuAction(menu, bucketItem, position); });
            return;
        }
        host.onMenuAction(menu, bucketItem, position);
    }
}
