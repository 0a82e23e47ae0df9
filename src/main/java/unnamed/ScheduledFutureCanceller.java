/*
 * Cancels one ScheduledFuture from two triggers. The Pf.a cancel callback hands it to T5.b, and
 * completion of any Task calls cancel(false), which does not interrupt a run already in progress.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.Pf;
import com.ironsource.T5;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureCanceller implements Pf.a, OnCompleteListener {

    public final ScheduledFuture future;

    public ScheduledFutureCanceller(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override // com.ironsource.Pf.a
    public void cancel() {
        T5.b(this.future);
    }

    @Override
    public void onComplete(Task task) {
        this.future.cancel(false);
    }
}
