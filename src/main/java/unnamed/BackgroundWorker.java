/*
 * Abstract base for a background job that keeps its context and work parameters, tracks a start
 * state, and pushes progress updates through the parameters' progress handle.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundWorker {
   /**
    * -256 marks a worker that has not started; isStarted is true for any other value.
    */
   public final AtomicInteger state = new AtomicInteger(-256);
   public final Context appContext;
   public boolean stopped;
   public final WorkerParameters workerParams;

   public BackgroundWorker(Context appContext, WorkerParameters workerParams) {
      this.appContext = appContext;
      this.workerParams = workerParams;
   }

   public abstract WorkFuture getForegroundInfo();

   public final boolean isStarted() {
      return this.state.get() != -256;
   }

   public void onStopped() {
   }

   public final void setProgress(ProgressData progressData) {
      WorkerParameters params = this.workerParams;
      WorkProgressHandle progressUpdater = params.h;
      UUID id = params.a;
      // Assumes the handle's executor is a ReleasableHolder; any other type throws
      // ClassCastException here.
      ReleasableHolder holder = (ReleasableHolder)progressUpdater.taskExecutor.executor;
      SwitchTask task = new SwitchTask(progressUpdater, id, progressData, 11);
      AsyncTasks.execute(new MultiCallback(holder, "updateProgress", task, 25));
   }

   public abstract WorkFuture startWork();
}
