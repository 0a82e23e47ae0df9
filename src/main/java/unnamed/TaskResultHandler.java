/*
 * Delivers a task's result on the handler's looper. Message 1 routes the first data item to the
 * loader's cancel or completion callback, depending on the cancelled flag, and then marks the task
 * FINISHED. Message 2 reads the task and does nothing, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.loader.content.ModernAsyncTask$Status;

public final class TaskResultHandler extends Handler {
    public TaskResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        TaskMessageBody body = (TaskMessageBody) message.obj;
        int i = message.what;
        if (i != 1) {
            if (i != 2) {
                return;
            }
            TaskRecord taskRecord = body.task;
            return;
        }
        TaskRecord taskRecord2 = body.task;
        Object result = body.data[0];
        // The latch is counted down in finally, so waiters are released even if the callback
        // throws; in that case the status is left unchanged.
        if (taskRecord2.cancelled.get()) {
            try {
                taskRecord2.loader.dispatchOnCancelled(taskRecord2, result);
            } finally {
                taskRecord2.doneLatch.countDown();
            }
        } else {
            try {
                taskRecord2.loader.dispatchOnLoadComplete(taskRecord2, result);
            } finally {
                taskRecord2.doneLatch.countDown();
            }
        }
        taskRecord2.status = ModernAsyncTask$Status.FINISHED;
    }
}
