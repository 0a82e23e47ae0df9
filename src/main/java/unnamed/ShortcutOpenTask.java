package unnamed;

import com.cv.docscanner.activity.AppMainActivity;
import com.mikepenz.fastadapter.IItem;

/**
 * Opens a home-screen shortcut's target once the list has loaded: kind 23 a document (as a tap
 * on its row would), kind 24 a folder, shown from its top.
 */
public final class ShortcutOpenTask implements Runnable {
    public final int kind;
    public final Object target;
    public final AppMainActivity activity;

    public ShortcutOpenTask(int kind, Object target, AppMainActivity activity) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 23) {
            activity.openItem((IItem) target, -1);
        } else {
            activity.loadContent(((BucketItem2) target).bucketId, true);
        }
    }
}
