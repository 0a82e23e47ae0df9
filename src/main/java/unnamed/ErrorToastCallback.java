/*
 * Finishes a split task: it dismisses the progress handle, then on a faulted task shows a long
 * toast built from what ErrorLogger.log returns for the error, and otherwise passes the result,
 * cast to SplitResult, to the callback.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

public final class ErrorToastCallback implements TaskContinuation {
    public final int type;
    public final ProgressHandle progress;
    public final Activity activity;
    public final SplitCallback callback;

    public ErrorToastCallback(ProgressHandle progressHandle, Activity activity, SplitCallback splitCallback, int i) {
        this.type = i;
        this.progress = progressHandle;
        this.activity = activity;
        this.callback = splitCallback;
    }

    @Override
    public final Object then(TaskResult task2) {
        int type = this.type;
        SplitCallback callback = this.callback;
        Activity activity = this.activity;
        ProgressHandle progress = this.progress;
        // All three branches, including the default, run the same steps, so the value of type does
        // not change the behaviour; each one returns null.
        switch (type) {
            case 0:
                progress.dismiss();
                if (task2.isFaulted()) {
                    Toast.makeText(activity, ErrorLogger.log(task2.getError()), 1).show();
                } else {
                    callback.onResult((SplitResult) task2.getResult());
                }
                return null;
            case 1:
                progress.dismiss();
                if (task2.isFaulted()) {
                    Toast.makeText(activity, ErrorLogger.log(task2.getError()), 1).show();
                } else {
                    callback.onResult((SplitResult) task2.getResult());
                }
                return null;
            default:
                progress.dismiss();
                if (task2.isFaulted()) {
                    Toast.makeText(activity, ErrorLogger.log(task2.getError()), 1).show();
                } else {
                    callback.onResult((SplitResult) task2.getResult());
                }
                return null;
        }
    }
}
