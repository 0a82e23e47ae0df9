/*
 * Process-wide LifecycleOwner singleton that counts started and resumed activities. It turns the
 * resume count into events on one AppLifecycleRegistry, which getLifecycle returns. The handler
 * holds the delayed resume task.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class AppForegroundOwner implements androidx.lifecycle.LifecycleOwner {
    public static final AppForegroundOwner INSTANCE = new AppForegroundOwner();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    /**
     * Both flags start true, so the very first resume sends ON_RESUME directly and never touches
     * the handler.
     */
    public boolean pendingResume = true;
    public boolean pendingPause = true;
    public final AppLifecycleRegistry lifecycleRegistry = new AppLifecycleRegistry(this, true);
    public final TaggedRunnable delayedResumeTask = new TaggedRunnable(this, 5);
    public final ForegroundCallbacks activityCallbacks = new ForegroundCallbacks(this, 0);

    // The first resumed activity either sends ON_RESUME or cancels the pending delayed task.
    public final void activityResumed() {
        // The pre-increment makes only the 0-to-1 step act; later resumes just raise the count.
        if (++resumedCount == 1) {
            if (pendingResume) {
                lifecycleRegistry.handleEvent(Lifecycle.Event.ON_RESUME);
                pendingResume = false;
                return;
            }
            // This runs only after ON_RESUME was already sent, so handler must be set by then,
            // since it starts null.
            handler.removeCallbacks(delayedResumeTask);
        }
    }

    @Override
    public final AppLifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
