package unnamed;

import android.app.Activity;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.activity.AppMainActivity;

/**
 * The home list's load state: the row that the next load scrolls to (pendingPosition, -1 for
 * none) and the bucket on screen.
 */
public final class HomeListState {
    public Activity activity;
    public int pendingPosition = -1;

    /** The bucket the home screen shows, or null at root (bucket id 0). */
    public BucketItem2 getCurrentBucket() {
        long bucketId = ((AppMainActivity) activity).currentBucketId;
        return bucketId == 0L ? null : CVDatabaseHandler.getInstance().getBucket(bucketId);
    }
}
