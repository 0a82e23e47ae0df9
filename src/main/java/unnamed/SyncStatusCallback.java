/*
 * Runs when an image list load finishes for ImageActivity. It hides the loader and, if the load
 * succeeded with a non-null list, updates the sync warning card, handles an empty folder and hands
 * the images to the adapter. The warning text is chosen in a fixed order: an active cloud sync,
 * then a failed sync record, then a deleted folder, then the online state. The warning is examined
 * only while syncRunning is set. The RecyclerView's scroll state is saved before the adapter is
 * refilled and restored afterwards when restoreScroll is true.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncStatusCallback implements ValueMapper {

    public final ImageActivity activity;

    public final AtomicBoolean syncRunning;

    /**
     * Holds a FileDataModel whose description goes into the logged missing-files messages.
     */
    public final AtomicReference currentItem;

    public final boolean isTrashFolder;

    public final boolean restoreScroll;

    public SyncStatusCallback(ImageActivity imageActivity, AtomicBoolean syncRunning, AtomicReference currentItem,
            boolean isTrashFolder, boolean restoreScroll) {
        this.activity = imageActivity;
        this.syncRunning = syncRunning;
        this.currentItem = currentItem;
        this.isTrashFolder = isTrashFolder;
        this.restoreScroll = restoreScroll;
    }

    @Override
    public final Object map(TaskResult result) {
        ImageActivity imageActivity = this.activity;
        AtomicBoolean syncRunning = this.syncRunning;
        AtomicReference currentItem = this.currentItem;
        boolean isTrashFolder = this.isTrashFolder;
        boolean restoreScroll = this.restoreScroll;
        // The loader is hidden first, whatever the result.
        imageActivity.loaderBar.setVisibility(View.GONE);
        List images = (List) result.getResult();
        // A faulted task or a null result changes nothing beyond hiding the loader, and the method
        // still returns null.
        if (!result.isFaulted() && images != null) {
            VariantHolder variantHolder = imageActivity.syncWarning;
            if (syncRunning.get()) {
                FolderListItem selectedFolder = imageActivity.folderData;
                FileDataModel activeImage = (FileDataModel) currentItem.get();
                ArrayList pendingItems = imageActivity.pendingItems;
                // With no selected folder the card is left as it is, but pendingItems is still
                // cleared.
                if (selectedFolder != null) {
                    // An active cloud sync takes priority over every other warning and skips the
                    // database checks.
                    if (CloudSyncWorker.syncActive) {
                        ((MaterialCardView) variantHolder.primary).setVisibility(View.VISIBLE);
                        ((TextView) variantHolder.secondary).setText(R.string.files_sync_processing_msg);
                    } else {
                        // A sync status row with STATUS 0 for the folder marks a failed last sync
                        boolean lastSyncFailed = false;
                        SQLiteOpenHelper helper = LocalDatabase.getInstance();
                        long folderId = selectedFolder.documentId;
                        // Locks on the shared helper instance, so this query does not run while
                        // other code synchronizing on that instance is running. The finally block
                        // closes the cursor even if the query throws.
                        synchronized (helper) {
                            try {
                                Cursor cursor = null;
                                boolean found;
                                try {
                                    cursor = helper.getWritableDatabase().query("DOCUMENT_SYNC_STATUS_TABLE", null,
                                            "DOCUMENT_ID=? AND STATUS =? ",
                                            new String[]{String.valueOf(folderId), String.valueOf(0)}, null, null, null);
                                    found = cursor.moveToNext();
                                    if (found) {
                                        cursor.getInt(cursor.getColumnIndex("STATUS"));
                                    }
                                } finally {
                                    LocalDatabase.closeCursor(cursor);
                                }
                                lastSyncFailed = found;
                            } catch (Exception e) {
                                ErrorLogger.log(e);
                            }
                        }
                        // A failed-sync record shows the error text and skips the deletion and
                        // network checks.
                        if (lastSyncFailed) {
                            ((MaterialCardView) variantHolder.primary).setVisibility(View.VISIBLE);
                            ((TextView) variantHolder.secondary).setText(R.string.files_last_sync_erro_msg);
                        } else {
                            CVDatabaseHandler cvDatabaseHandler = CVDatabaseHandler.getInstance();
                            long documentId = selectedFolder.documentId;
                            boolean folderDeleted;
                            // The deletion check also runs while holding the database handler's
                            // own lock.
                            synchronized (cvDatabaseHandler) {
                                folderDeleted = ScanUtils.isFolderDeleted(cvDatabaseHandler.getDatabase(), documentId);
                            }
                            if (folderDeleted) {
                                ((MaterialCardView) variantHolder.primary).setVisibility(View.VISIBLE);
                                ((TextView) variantHolder.secondary).setText(R.string.sync_old_deleted_warning);
                            } else if (com.cv.bellafen.common.helper.NetChecks.isOnline(ModuleAppConfig.instance)) {
                                // When online, the stored IS_LAST_SYNC_SUCCESS flag (false when
                                // absent) picks between the missing-files text and the last-sync
                                // error text.
                                boolean lastSyncSuccess = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("IS_LAST_SYNC_SUCCESS", false);
                                View materialCardView = (MaterialCardView) variantHolder.primary;
                                if (lastSyncSuccess) {
                                    materialCardView.setVisibility(View.VISIBLE);
                                    // The flag starts false and is read only after
                                    // buildImageItemText has received it, so the logged message
                                    // carries whatever value that call left in it.
                                    AtomicBoolean existsInServer = new AtomicBoolean(false);
                                    ((TextView) variantHolder.secondary).setText(VariantHolder.buildImageItemText(selectedFolder, pendingItems, existsInServer));
                                    ErrorLogger.log(new Exception("Files missing error, IsFileExistsInServer:" + existsInServer + " | info-" + VariantHolder.describeFileModel(activeImage)));
                                } else {
                                    materialCardView.setVisibility(View.VISIBLE);
                                    ((TextView) variantHolder.secondary).setText(R.string.files_last_sync_erro_msg);
                                }
                            } else {
                                ((MaterialCardView) variantHolder.primary).setVisibility(View.VISIBLE);
                                AtomicBoolean existsInServer = new AtomicBoolean(false);
                                ((TextView) variantHolder.secondary).setText(VariantHolder.buildImageItemText(selectedFolder, pendingItems, existsInServer));
                                ErrorLogger.log(new Exception("Offline files missing error, IsFileExistsInServer:" + existsInServer + " | info-" + VariantHolder.describeFileModel(activeImage)));
                            }
                        }
                    }
                }
                // Cleared only on the syncRunning path, after the warning text has been built from
                // it.
                imageActivity.pendingItems.clear();
            } else {
                // When no sync is running, the card is hidden if it is visible. A failure here is
                // logged instead of stopping the list update.
                View card = (MaterialCardView) variantHolder.primary;
                try {
                    if (card.getVisibility() == View.VISIBLE) {
                        card.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ErrorLogger.log(ex);
                }
            }
            // Example: an empty trash listing shows an info toast only when the database counts
            // more than 0 images for this folder with the TRUE option. An empty non-trash listing
            // leaves the activity through goBack.
            if (images.isEmpty() && isTrashFolder) {
                long folderId = imageActivity.folderData.documentId;
                try {
                    PlacementOptions imageFindOptions = new PlacementOptions(folderId, Boolean.TRUE);
                    if (CVDatabaseHandler.getInstance().countImages(imageFindOptions) > 0) {
                        Toast.makeText(imageActivity.activityRef, R.string.empty_folder_trash_info, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ErrorLogger.log(ex);
                }
            } else if (images.isEmpty()) {
                imageActivity.goBack();
            }
            // Saved before the adapter changes, so the position can be put back afterwards.
            Parcelable state = FileHelper.saveState(imageActivity.recyclerView);
            // The fast scroller appears only above 50 images: 51 shows it, 50 hides it.
            if (images.size() > 50) {
                imageActivity.fastScroller.setVisibility(View.VISIBLE);
                FastScroller fastScroller = imageActivity.fastScroller;
                RecyclerView recyclerView = imageActivity.recyclerView;
                fastScroller.setRecyclerView(recyclerView);
            } else {
                imageActivity.fastScroller.setVisibility(View.GONE);
            }
            // The adapter gets a copy, so the result's own list is left unchanged. (The first
            // commit also ran an ImageListHelper.compressList step on the copy; no such helper
            // exists and its effect is not readable, so the pages are shown as loaded.)
            ArrayList compressedList = new ArrayList<>(images);
            imageActivity.imageAdapter.set(compressedList);
            // FAB visibility is refreshed after the adapter has its new contents.
            imageActivity.updateFabVisibility();
            imageActivity.recyclerView.setVisibility(View.VISIBLE);
            try {
                // A failed scroll to selectedPosition is ignored, so the rest of the update still
                // runs.
                imageActivity.recyclerView.scrollToPosition(imageActivity.selectedPosition);
            } catch (Exception ignored) {
            }
            // Restoring the saved state after scrollToPosition means the saved state wins over
            // selectedPosition when both apply.
            if (restoreScroll) {
                FileHelper.restoreState(imageActivity.recyclerView, state);
                imageActivity.updateToolbarTitle();
            }
        }
        return null;
    }
}
