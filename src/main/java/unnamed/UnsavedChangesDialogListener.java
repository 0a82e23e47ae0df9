/*
 * Handles a dialog button for the PDF helper in one of two ways, chosen by kind. Kind 0 shows a
 * progress dialog and runs a DuplicateFileFinder on the background executor; back on the UI thread
 * it closes the progress, then either toasts the logged error or calls the callback and closes the
 * dialog. Any other kind clears the documents, opens the viewer, calls the callback and closes the
 * dialog straight away.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;

public final class UnsavedChangesDialogListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
   public final int kind;
   public final AdvancePdfUiHelper move;
   public final SuccessCallback callback;

   public UnsavedChangesDialogListener(AdvancePdfUiHelper move, SuccessCallback callback, int kind) {
      this.kind = kind;
      this.move = move;
      this.callback = callback;
   }

   @Override
   public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialogInterface, DialogAction dialogAction) {
      switch(this.kind) {
      case 0:
         ProgressDialogHelper duplicateProgress = new ProgressDialogHelper(this.move.activity);
         duplicateProgress.show();
         // The continuation runs on the UI thread executor, so the toast and the dialog dismissals
         // happen on the main thread.
         TaskResult.call(TaskResult.BACKGROUND_EXECUTOR,
                 new DuplicateFileFinder(move, 0)
         ).continueWith(
                 result -> {
                    // After the background step the progress closes;
                    // on success the waiting operation continues and the dialog closes.
                    duplicateProgress.dismiss();
                    // On failure the dialog stays open and the callback is not called.
                    if (result.isFaulted()) {
                       android.widget.Toast.makeText(move.activity, ErrorLogger.log(result.getError()), android.widget.Toast.LENGTH_SHORT).show();
                       return null;
                    }
                    callback.success();
                    dialogInterface.dismiss();
                    return null;
                 },
                 TaskResult.UI_THREAD_EXECUTOR);
         break;

      default:
         // The documents are cleared before the viewer opens, and the callback fires only after
         // both steps.
         move.documents.clearDocuments();
         move.activity.openViewer();
         callback.success();
         dialogInterface.dismiss();
      }

   }
}
