/*
 * Maintenance task whose kind picks one of two actions on a shared WorkCallback, and both end by
 * rescheduling through the configured schedulers and returning the unit value. Kind 0 hands a
 * WorkTransaction to the work database. Every other kind first cancels the pending JobScheduler
 * jobs found for the context, then runs a work-spec query before rescheduling.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class WorkCleanupTask implements Function0 {
    public final int kind;
    public final WorkCallback work;

    public WorkCleanupTask(WorkCallback workCallback, int n) {
        this.kind = n;
        this.work = workCallback;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        WorkCallback workCallback = this.work;
        switch (n) {
            case 0: {
                WorkDatabase workDatabase = workCallback.workDatabase;
                workDatabase.p(new WorkTransaction(workDatabase, workCallback));
                SchedulerHelper.schedule(workCallback.configuration, workDatabase, workCallback.schedulers);
                return coroutineUnit;
            }
            default: {
                WorkDatabase workDatabase = workCallback.workDatabase;
                Context context = workCallback.context;
                String tag = JobSchedulerHelper.TAG;
                // On API 34 and above, jobs are also cancelled through the API-34 helper before
                // the per-job cancel loop.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerApi34.forContext(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList arrayList = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                // A null or empty list skips the loop; otherwise each pending job is cancelled by
                // its id.
                if (arrayList != null && !arrayList.isEmpty()) {
                    for (JobInfo jobInfo : (ArrayList<JobInfo>) arrayList) {
                        JobSchedulerHelper.cancelJob(jobScheduler, jobInfo.getId());
                    }
                }
                ((Number) WorkQueryUtils.runQuery(workDatabase.x().a, false, true, new WorkSpecQuery(10))).intValue();
                // The query's numeric result is not kept; the query only has to run before
                // scheduling starts.
                SchedulerHelper.schedule(workCallback.configuration, workDatabase, workCallback.schedulers);
                return coroutineUnit;
            }
        }
    }
}
