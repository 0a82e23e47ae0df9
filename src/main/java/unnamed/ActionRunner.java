/*
 * Holds three untyped references and a flag and acts as one of three callbacks, each casting the
 * fields to the types it expects. As an Executable it runs a background merge of a selection; as a
 * file-list callback it writes the chosen files into one merged PDF document; as a string callback
 * it applies a user-entered name to a share or save action. What each field means depends on which
 * callback the instance was built for, so it must be invoked only through the matching interface
 * or the casts fail. Both background paths dismiss the progress dialog, toast on failure and
 * refresh the main list on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.AutoAddCloudSync;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshByBucket;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.bellafen.common.misc.UtilBusEvent.UpdateToolbarName;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel;

import java.io.File;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class ActionRunner implements Executable, FileListCallback, StringCallback {
    /**
     * Holds the selection list for execute, the activity for onItemsSelected, and the compressed
     * PDF action handler for onResult.
     */
    public final Object primary;
    /**
     * Holds the activity for execute, the selected documents for onItemsSelected, and the share
     * bottom sheet for onResult.
     */
    public final Object secondary;
    /**
     * Not read by execute; holds the progress dialog helper for onItemsSelected and the final
     * images list for onResult.
     */
    public final Object tertiary;
    /**
     * In both merges, true keeps the original documents; in onResult, true renames the first file
     * in place and false adds a new folder entry.
     */
    public final boolean flag;

    /**
     * Sets the same fields as the other constructor, so call sites may pass flag either third or
     * fourth.
     */
    public ActionRunner(Object primary, Object secondary, boolean flag, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.tertiary = tertiary;
    }

    public ActionRunner(Object primary, Object secondary, Object tertiary, boolean flag) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
    }

    @Override
    public void execute() {
        ArrayList selection = (ArrayList) primary;
        AppMainActivity activity = (AppMainActivity) secondary;
        // Merge of a mixed selection, after the launcher's check: one
        // new scanned document named after the first, holding the pages of every selected document
        // (BackgroundTask mode 0); the originals go unless "keep" (flag) was ticked.
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
        // The dialog is shown before the task is submitted so that it covers the whole background
        // run.
        progressDialogHelper.show();
        // The continuation runs on the UI thread whether the task succeeded or failed, so the
        // dialog is dismissed and the list refreshed even after an error.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new BackgroundTask(selection, flag, activity, 0))
                .continueWith(result -> {
                    progressDialogHelper.dismiss();
                    if (result.isFaulted()) {
                        Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                    }
                    MainScreenController.refreshMainList();
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onItemsSelected(ArrayList files) {
        AppMainActivity activity = (AppMainActivity) primary;
        ArrayList documents = (ArrayList) secondary;
        ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) tertiary;
        // Merge of selected PDF documents: the prepared PDFs are joined
        // page by page into one new PDF document beside the first one and named after it; the
        // originals are deleted unless "keep original document" (flag) was ticked.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            // documents must be non-empty; an empty list makes get(0) throw inside the background
            // task.
            FolderListItem first = (FolderListItem) documents.get(0);
            // One id names both the file and the registered record, e.g. id 123 gives "123.pdf".
            long id = DocScannerUtils2.uniqueId();
            File merged = new File(ScannerDirectories.getDocumentsDir(activity), id + ".pdf");
            DocScannerUtils.writeMergedArchive(files, new java.io.FileOutputStream(merged));
            // Registering under the first document's parent with its name places the merged
            // document beside that one.
            MiscHelper.registerFile(first.parentId, new FileInfo(merged, first.baseName, id));
            FolderListItem.activeIds.add(id);
            // Deletion comes only after the merged file is written and registered, so a failure
            // while writing leaves the originals in place.
            if (!flag) {
                AppUtils3.deleteItems(activity, documents);
            }
            return null;
        }).continueWith(result -> {
            progressDialogHelper.dismiss();
            if (result.isFaulted()) {
                Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
            }
            MainScreenController.refreshMainList();
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onResult(String name) {
        CompressedPdfActionHandler compressedPdfActionHandler = (CompressedPdfActionHandler) primary;
        ShareBottomSheet shareBottomSheet = (ShareBottomSheet) secondary;
        ArrayList finalImagesList = (ArrayList) tertiary;

        // A null or empty name does nothing at all: no menu is shown and no rename takes place.
        if (!TextUtils.isEmpty(name)) {

            // The sanitized name goes to the share and save path, while the in-app rename below
            // uses the name as typed.
            shareBottomSheet.userInputName = DocScannerUtils2.sanitizeFileName(name, false);

            // Any other action type shows no menu but still reaches the in-app rename.
            if (shareBottomSheet.actionType == PDFShareSaveModel.ACTION_TYPE.SHARE) {
                compressedPdfActionHandler.showShareMenu();
            } else if (shareBottomSheet.actionType == PDFShareSaveModel.ACTION_TYPE.SAVE) {
                compressedPdfActionHandler.showSaveMenu();
            }

            // The preference defaults to false, so in-app renaming happens only after the user has
            // turned it on.
            boolean updateinappfile = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("NAME_UPDATE_IN_APP", false);

            // Both branches use only the first element of the list.
            if (!finalImagesList.isEmpty() && updateinappfile) {
                if (flag) {
                    ((FileDataModel) finalImagesList.get(0)).name = name;
                    CVDatabaseHandler.getInstance().updateImageName((FileDataModel) finalImagesList.get(0));
                    EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                } else {
                    FolderListItem newPdfPage = new FolderListItem();
                    newPdfPage.baseName = compressedPdfActionHandler.getSaveName(shareBottomSheet);
                    newPdfPage.documentId = ((FileDataModel) finalImagesList.get(0)).folderId;
                    // Places the entry after the existing versions, e.g. 2 existing versions give
                    // sortIndex 3.
                    newPdfPage.sortIndex = CVDatabaseHandler.getInstance().getFolderVersionCount(((FileDataModel) finalImagesList.get(0)).folderId) + 1;
                    CVDatabaseHandler.getInstance().insertFolder(newPdfPage);
                    EventBus.getDefault().post(new UtilBusEvent.UpdateToolbarName(name));
                    EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                }
            }
        }
    }

}
