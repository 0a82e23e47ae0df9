package unnamed;

import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.mikepenz.fastadapter.IItem;

/**
 * Answer of the home list's unlock prompt for a tapped row. Kind 0 follows the item's own lock:
 * once it is unlocked the bucket that holds the item is checked next. Kind 1 follows that bucket's
 * lock. The row opens only after both checks pass; a failed check leaves it closed.
 */
public final class UnlockCallback implements PasswordCallback {
    public final AppMainActivity activity;
    public final int position;
    public final IItem item;
    public final int kind;

    public UnlockCallback(AppMainActivity activity, int position, IItem item, int kind) {
        this.activity = activity;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean unlocked) {
        if (!unlocked) {
            return;
        }
        if (kind == 0) {
            // An image file is checked through its parent document, as in the click handler.
            Object owner = item instanceof FileDataModel ? FavoriteActivity.toDocument(item) : item;
            BucketItem2 lockedBucket = owner == null ? null : LockStateHelper.findLockedBucket(FileHelper.getBucketId(owner));
            if (lockedBucket != null) {
                SecurityUtils.showPasswordPrompt(activity, lockedBucket, new UnlockCallback(activity, position, item, 1));
                return;
            }
        }
        activity.openItem(item, position);
    }
}
