/*
 * Runs one bucket job chosen by kind. Kind 0 marks the bucket as deleted in the database. Kind 1
 * deletes its folder tree. Kinds 3 and 4 return its document paths. Every other kind moves its QR
 * records to the trash through the history fragment and returns that result.
 */
package unnamed;

import android.content.ContentValues;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BucketDeleteTask implements Callable {
    public final int kind;
    public final long bucketId;

    public BucketDeleteTask(long bucketId, int kind) {
        this.kind = kind;
        this.bucketId = bucketId;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                long bucketId = this.bucketId;
                CVDatabaseHandler db = CVDatabaseHandler.getInstance();
                // Holds the handler's monitor for the whole update, so other code that
                // synchronizes on the same instance cannot run between these steps.
                synchronized (db) {
                    ContentValues values = new ContentValues();
                    // Sets deleted to 1 and touches the modification date. The where clause
                    // matches only this bucket's rows that still have deleted 0, so a second run
                    // changes no rows.
                    values.put("deleted", 1);
                    CVDatabaseHandler.touchModificationDate(values, true);
                    db.getDatabase().update("bucket", values, "bucket_id = " + bucketId + " AND deleted = 0 ", null);
                    return null;
                }
            }
            case 1: {
                long bucketId = this.bucketId;
                CVDatabaseHandler db = CVDatabaseHandler.getInstance();
                AppUtils3.deleteFolderTree(db.getBucket(bucketId));
                return null;
            }
            case 3: {
                long bucketId = this.bucketId;
                // Both kinds pass the bucket id with FALSE and true, and return only the paths
                // list of the result.
                ArrayList paths = DocumentThumbnailUtils.loadDocumentPaths(new PlacementOptions(bucketId, Boolean.FALSE), true).paths;
                return paths;
            }
            case 4: {
                long bucketId = this.bucketId;
                ArrayList paths = DocumentThumbnailUtils.loadDocumentPaths(new PlacementOptions(bucketId, Boolean.FALSE), true).paths;
                return paths;
            }
            default: {
                long bucketId = this.bucketId;
                return HistoryFragment.moveQRToTrashInDb(bucketId);
            }
        }
    }
}
