/*
 * Attaches a click hook to trash list rows, either restoring the item or asking before deleting
 * it. onBind picks the restore or delete view from a TrashViewHolder, and the same action value
 * decides which branch onClick runs. A restore writes to the matching database table under a lock
 * on the shared handler, posts a refresh event, refreshes the activity list and shows a toast. A
 * delete only opens a confirmation dialog; the dialog's listeners handle the outcome.
 */
package unnamed;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.trash.TrashActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRDbHandler;
import org.greenrobot.eventbus.EventBus;

/**
 * action selects what a click does. 0 restores an item from trash, and any other value asks before
 * deleting it.
 */
public final class TrashItemBinder extends ClickEventHook<IItem> {

    public final TrashActivity activity;
    public final int action;

    public TrashItemBinder(TrashActivity trashActivity, int action) {
        this.action = action;
        this.activity = trashActivity;
    }

    /**
     * Returns null for holders that are not TrashViewHolder, so those rows get no hook.
     */
    @Override
    public final View onBind(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        switch (action) {
            case 0:
                return holder instanceof TrashViewHolder ? ((TrashViewHolder) holder).restoreLayout : null;
            default:
                return holder instanceof TrashViewHolder ? ((TrashViewHolder) holder).deleteLayout : null;
        }
    }

    @Override
    public final void onClick(View view, int position, FastAdapter<IItem> fastAdapter, IItem adapterItem) {
        switch (action) {
            case 0:
                TrashItem trashitem = (TrashItem) adapterItem;
                // 0 is the value written to the deleted column to mark a row as restored.
                Integer notDeleted = 0;
                Object item = trashitem.item;
                String name = "";
                if (item instanceof BucketItem2) {
                    CVDatabaseHandler bucketHandler = CVDatabaseHandler.getInstance();
                    long bucketId = ((BucketItem2) trashitem.item).bucketId;
                    synchronized (bucketHandler) {
                        ContentValues bucketValues = new ContentValues();
                        bucketValues.put("deleted", notDeleted);
                        CVDatabaseHandler.touchModificationDate(bucketValues, true);
                        // Only rows that are still marked deleted (deleted = 1) are changed, so
                        // restoring a bucket that is already active updates nothing.
                        bucketHandler.getDatabase().update("bucket", bucketValues, "bucket_id = " + bucketId + " AND deleted = 1 ", null);
                    }
                    name = ((BucketItem2) trashitem.item).name;
                } else {
                    Object restored = trashitem.item;
                    if (restored instanceof FolderListItem) {
                        FolderListItem folderListItem = (FolderListItem) restored;
                        CVDatabaseHandler folderHandler = CVDatabaseHandler.getInstance();
                        long folderId = folderListItem.documentId;
                        synchronized (folderHandler) {
                            // The folder's contents are handed to CaptureSessionStore before the
                            // folder row itself is un-deleted, and both steps run inside the same
                            // lock.
                            CaptureSessionStore.restoreFolderContents(folderId, true);
                            ContentValues folderValues = new ContentValues();
                            folderValues.put("deleted", notDeleted);
                            CVDatabaseHandler.touchModificationDate(folderValues, true);
                            SQLiteDatabase folderDatabase = folderHandler.getDatabase();
                            folderDatabase.update("folder", folderValues, "folder_id = " + folderId, null);
                        }
                        name = folderListItem.baseName;
                    } else if (restored instanceof FileDataModel) {
                        FileDataModel fileDataModel = (FileDataModel) restored;
                        CVDatabaseHandler imageHandler = CVDatabaseHandler.getInstance();
                        long imageId = fileDataModel.id;
                        synchronized (imageHandler) {
                            SQLiteDatabase imageDatabase = imageHandler.getDatabase();
                            ContentValues contentValues = new ContentValues();
                            // Image rows use the string "false" in image_trashed, not a 0/1 flag.
                            // The trashed date is also overwritten with the current timestamp.
                            contentValues.put("image_trashed", "false");
                            contentValues.put("image_trashed_date", DocScannerUtils2.currentTimestamp());
                            CVDatabaseHandler.touchModificationDate(contentValues, true);
                            imageDatabase.update("image_items", contentValues, "image_id = " + imageId, null);
                            BillingUtils.logEvent("Restore Deleted Document");
                        }
                        name = fileDataModel.name;
                    } else if (restored instanceof MyQRData) {
                        MyQRData myQRData = (MyQRData) restored;
                        // QR items leave name empty, so their toast text begins with a space.
                        // Items of any other type change nothing but still reach the refresh and
                        // the toast.
                        MyQRDbHandler.getInstance().unTrashQR(myQRData.getQrNo());
                    }
                }
                // Posted as sticky, so EventBus subscribers that register later still receive the
                // refresh.
                EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList());
                this.activity.refreshList();
                Toast.makeText(this.activity, name + " " + "Restored Successfully", Toast.LENGTH_SHORT).show();
                break;
            default:
                TrashItem deletedItem = (TrashItem) adapterItem;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
                alertDialogBuilder.setTitle(R.string.confirmation);
                alertDialogBuilder.setMessage(R.string.delete_confirm);
                // The dialog listener is given the item, and it performs the deletion only when
                // the positive button is pressed.
                alertDialogBuilder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.delete), new DialogClickListener(10, this, deletedItem));
                alertDialogBuilder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.no), new DismissListener(11));
                alertDialogBuilder.show();
                break;
        }
    }
}
