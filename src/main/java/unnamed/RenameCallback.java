package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.R;

/**
 * Renames a folder of the home list with the name RenameDialog returns, unless the name is empty,
 * unchanged or already used by another folder of the same parent; then the list is reloaded.
 */
public final class RenameCallback {
    public final MainScreenController controller;
    public final BucketItem2 folder;
    public final int position;

    public RenameCallback(MainScreenController controller, BucketItem2 folder, int position) {
        this.controller = controller;
        this.folder = folder;
        this.position = position;
    }

    public void onRename(long parentBucketId, String name) {
        if (TextUtils.isEmpty(name) || name.equals(folder.name)) {
            return;
        }
        BucketItem2 sameName = CVDatabaseHandler.getInstance().getBucketByName(folder.parentId, name);
        if (sameName != null && sameName.bucketId != folder.bucketId) {
            Toast.makeText(controller.activity, R.string.folder_name_already_exists, Toast.LENGTH_SHORT).show();
            return;
        }
        folder.name = name;
        CVDatabaseHandler.getInstance().updateBucket(folder);
        controller.activity.reloadCurrentView();
    }
}
