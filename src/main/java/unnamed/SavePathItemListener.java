/*
 * Click handling for the folder list of SavePathDialogFragment. Clicking a bucket opens it,
 * clicking a folder list item either confirms a save or reports the selection, and paid-locked
 * items pass through a password prompt first. onItemEdited creates a child folder under the
 * fragment's current folder and reloads that folder.
 */
package unnamed;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import android.view.View;

import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.bellafen.common.db.CVDatabaseHandler;

public final class SavePathItemListener implements OnClickListener {

    public final SavePathDialogFragment fragment;

    public SavePathItemListener(SavePathDialogFragment savePathDialogFragment) {
        this.fragment = savePathDialogFragment;
    }

    public void onItemEdited(String capitalisedText, String customName) {
        // Upper-cases only the first character; an empty name throws
        // StringIndexOutOfBoundsException here before anything is stored.
        final String finalCapitalisedText = (capitalisedText.substring(0, 1).toUpperCase() + capitalisedText.substring(1));
        //create a folder with the new name
        BucketItem2 newFolder = new BucketItem2("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
        long uuid = DocScannerUtils2.uniqueId();

        newFolder.bucketId = uuid;
        newFolder.parentId = fragment.folderId;
        newFolder.name = finalCapitalisedText;
        newFolder.setCustomName(customName);
        newFolder.itemCount = 0;
        // The insert comes before the reload, so the reload reads the database after the new row
        // exists.
        CVDatabaseHandler.getInstance().insertBucket(newFolder);
        //and load folder
        this.fragment.loadFolder(fragment.folderId, false);

    }

    @Override
    public boolean onClick(View v, IAdapter listItem, IItem currentItem, int position) {
        if (currentItem instanceof BucketItem2) {
            BucketItem2 folderItem = (BucketItem2) currentItem;
            if (LockStateHelper.isPaidLock(folderItem)) {
                // Only a successful unlock continues, handing the fragment and item to
                // ActionHandler with code 17 and calling applyLockState(true); a failed prompt
                // does nothing.
                SecurityUtils.showPasswordPrompt(this.fragment.activity, folderItem, unlocked -> { if (unlocked) new ActionHandler(17, fragment, currentItem).applyLockState(true); });
            } else {
                this.fragment.searchHelper.collapse();
                this.fragment.loadFolder(folderItem.bucketId, true);
            }
        } else if (currentItem instanceof FolderListItem) {
            FolderListItem currentItemFolderItem = (FolderListItem) currentItem;
            // Items flagged locked ignore the click entirely, and paid-locked ones get the
            // password prompt instead of being selected.
            if (!currentItemFolderItem.locked) {
                if (LockStateHelper.isPaidLock(currentItemFolderItem)) {
                    SecurityUtils.showPasswordPrompt(this.fragment.activity, currentItemFolderItem, new SavePathDialogCallback(this.fragment, currentItemFolderItem));
                } else {
                    if (this.fragment.openForImport) {
                        this.fragment.confirmSave(currentItemFolderItem);
                    } else {
                        this.fragment.notifySelection(currentItemFolderItem);
                    }
                }
            }
        }
        // Returns false in every branch, so the adapter treats the click as not consumed.
        return false;
    }

}
