package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.activity.MoveDocumentsActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The move screen's two buttons (MoveDocumentsActivity): mode 0 creates
 * a folder inside the folder shown, mode 1 ("move here") moves or copies the transfer model's items
 * into it.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final MoveDocumentsActivity owner;

    public ViewClickListener(MoveDocumentsActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MoveDocumentsActivity activity = this.owner;
        switch (this.mode) {
            case 0:
                new CreateFolderDialog(activity, activity.currentFolderId,
                        () -> activity.loadFolder(activity.currentFolderId, true)).show();
                break;
            default:
                runTransfer(activity, null);
                break;
        }
    }

    /**
     * Runs the screen's transfer in the background, then asks the home list to reload, shows the
     * success message and closes the screen (a failure is shown as a toast). With a target document
     * the pages (fileIds) go into it; without one everything goes into the folder shown: a folder
     * moved as a whole gets it as parent, documents (folderIds) are moved there or copied under a
     * free name, and loose pages become a new document there.
     */
    public static void runTransfer(MoveDocumentsActivity activity, FolderListItem targetDocument) {
        TransferModel model = activity.transferModel;
        long bucketId = activity.currentFolderId;
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            CVDatabaseHandler db = CVDatabaseHandler.getInstance();
            if (targetDocument != null) {
                model.load();
                AppUtils2Kt.copyDocumentFiles(targetDocument, model.fileList, model.transferType);
                return null;
            }
            if (model.sourceFolder != null) {
                model.sourceFolder.parentId = bucketId;
                db.updateBucketParent(model.sourceFolder);
                return null;
            }
            for (Long id : model.folderIds) {
                FolderListItem document = db.getFolder(id);
                if (document == null) {
                    continue;
                }
                if (model.transferType == TRANSFER_TYPE.MOVE) {
                    db.moveFolderToBucket(id, bucketId);
                    continue;
                }
                FolderListItem copy = db.getFolder(id);
                copy.documentId = DocScannerUtils2.uniqueId();
                copy.parentId = bucketId;
                copy.baseName = DocumentNameTask.uniqueFolderName(bucketId, document.baseName);
                db.insertFolder(copy);
                if (ExportHelper.isFileDocument(document)) {
                    DocScannerUtils2.copyFile(document.buildFile(activity, null), copy.buildFile(activity, null));
                } else {
                    AppUtils2Kt.copyDocumentFiles(copy, db.getImagesInFolder(id), TRANSFER_TYPE.COPY);
                }
            }
            if (!model.fileIds.isEmpty()) {
                model.load();
                ArrayList<FileDataModel> pages = model.fileList;
                FolderListItem document = CommonUtilsKt.Companion.createHomeFolder(0L, bucketId, null);
                AppUtils2Kt.copyDocumentFiles(document, pages, model.transferType);
            }
            return null;
        }).continueWith(result -> {
            if (result.isFaulted()) {
                Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
            } else {
                EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList());
                activity.showMoveSuccess();
            }
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }
}
