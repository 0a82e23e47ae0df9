/*
 * Continuation for a task run from MoveDocumentsActivity, with two variants chosen by mode. Both
 * variants first dismiss the given dialog. On success, both schedule a local-change sync when
 * cloud and sync are both allowed. Mode 0 then calls onMoveCompleted; any other mode finishes the
 * activity and shows the action type's success message. A faulted task instead shows its error
 * message as a toast.
 */
package unnamed;

import android.widget.Toast;

import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;

public final class MoveDocumentsCallback implements ValueMapper {
    public final MoveDocumentsActivity activity;
    public final com.afollestad.materialdialogs.MaterialDialog dialog;
    /**
     * A value of 0 selects the onMoveCompleted variant, and every other value selects the
     * finishing one.
     */
    public final int value;

    public MoveDocumentsCallback(MoveDocumentsActivity activity, com.afollestad.materialdialogs.MaterialDialog dialog, int mode) {
        this.value = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object map(TaskResult task) {
        String errorString;
        switch (this.value) {
            case 0:
                MoveDocumentsActivity thisOrSelf = this.activity;
                // The dialog is dismissed before the result is checked, so it closes on failure
                // too.
                DocScannerUtils2.dismiss(this.dialog);
                if (!task.isFaulted()) {

                    if (DisplayUtils.isCloudEnabled() && DisplayUtils.isSyncAllowed()) {
                        SyncScheduler.scheduleLocalChangeSync();
                    }

                    thisOrSelf.onMoveCompleted();
                    break;
                } else {
                    errorString = ErrorLogger.getErrorMessage(task.getError());
                    // Duration 1 is Toast.LENGTH_LONG; the other branch uses 0, LENGTH_SHORT, and
                    // the activity's context field.
                    Toast.makeText(thisOrSelf, errorString, 1).show();
                    break;
                }
            default:
                MoveDocumentsActivity target = this.activity;
                DocScannerUtils2.dismiss(this.dialog);
                if (!task.isFaulted()) {
                    if (DisplayUtils.isCloudEnabled() && DisplayUtils.isSyncAllowed()) {
                        SyncScheduler.scheduleLocalChangeSync();
                    }

                    target.finish();
                    Toast.makeText(target.context, target.moveData.actionType.getSuccessMSG(), 0).show();
                    break;
                } else {
                    errorString = ErrorLogger.getErrorMessage(task.getError());
                    Toast.makeText(target.context, errorString, 0).show();
                    break;
                }
        }

        // Always returns null, because the task result is used only for these side effects.
        return null;
    }
}
