/*
 * Handles three dialog callbacks from MoveDocumentsActivity, all tied to one document. Text input
 * creates a new folder entry under the activity's current folder and runs WorkTask code 17 on it.
 * The button callback runs the same task on the original document. Both show a progress dialog,
 * run the task on the background executor, and pass the result to MoveResultHandler on the UI
 * executor together with that dialog. A selection change instead calls moveDocuments directly.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.activity.MoveDocumentsActivity;

public final class MoveDocumentsListener implements DialogButtonCallback, InputCallback, SelectionCallback {
    public final DocumentEntry document;
    public final MoveDocumentsActivity activity;

    public MoveDocumentsListener(MoveDocumentsActivity activity, DocumentEntry document) {
        this.activity = activity;
        this.document = document;
    }

    @Override
    public void onInput(String input, String secondInput) {
        MoveDocumentsActivity activity = this.activity;

        // When the pending selection is empty, the typed name is ignored and nothing is created.
        if (!activity.pendingFolders.getSelected().isEmpty()) {
            // The name is made unique within the activity's current folder before the entry is
            // built.
            String folderName = SaveDialogHelper.uniqueName(activity.folderId, input);
            long parentFolderId = activity.folderId;
            String validateFolderName = AppInitializer.timestamp();
            final DocumentEntry docItem =  TransferHelper.createFolder(this.document,folderName, parentFolderId,validateFolderName);
            MaterialDialog materialDialog = AppInitializer.showProgressDialog(activity);
            WorkTask work = new WorkTask(17, activity, docItem);
            // The task receives the new folder entry, not this listener's document, and the
            // handler runs on the UI executor so it can work with the dialog.
            TaskRunner.call(TaskRunner.BACKGROUND_EXECUTOR, work).continueWith(new MoveResultHandler(activity, materialDialog, 1), TaskRunner.UI_EXECUTOR);
        }
    }

    @Override
    public void onSelectionChanged(boolean b) {
        MoveDocumentsActivity assetHelper = this.activity;
        int code = MoveDocumentsActivity.requestCode;
        DocumentEntry document = this.document;
        // The boolean passed to the selection callback is not read.
        assetHelper.moveDocuments(document);
    }

    @Override
    public void onButtonClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        int code = MoveDocumentsActivity.requestCode;
        MoveDocumentsActivity assetHelper1 = this.activity;
        MaterialDialog materialDialog1 = AppInitializer.showProgressDialog(assetHelper1);
        DocumentEntry document = this.document;
        WorkTask work = new WorkTask(17, assetHelper1, document);
        TaskRunner.call(TaskRunner.BACKGROUND_EXECUTOR, work).continueWith(new MoveResultHandler(assetHelper1, materialDialog1, 1), TaskRunner.UI_EXECUTOR);
    }
}
