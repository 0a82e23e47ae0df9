/*
 * Runs lifecycle work in one of two modes chosen by switching_field, and the constructor arguments
 * must match the mode. In mode 0 the subject is an AtomicBoolean gate and the target an
 * OnFirstResumeAction, so the created, started and resumed callbacks race to flip the gate and the
 * winner runs the action. In any other mode the subject is one Activity and the target an
 * ActivityExitHandler, notified on that activity's resume or destroy.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lifecycle callbacks with two modes: mode 0 runs a one-shot action on the first
 * created, started or resumed activity; any other mode notifies a handler when a
 * tracked activity is resumed or destroyed.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Mode selector; if the subject or target types don't match the mode, the casts below throw
     * ClassCastException on the first matching callback.
     */
    public final int switching_field;
    public final Object target;
    public final Object subject;

    public ActivityLifecycleDispatcher(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.subject = obj2;
    }

    // Unused no-op handlers.
    private void handleSaveInstanceState(Activity activity, Bundle bundle) {
    }

    private void handleActivityEvent(Activity activity) {
    }

    private void handleActivityDestroyed(Activity activity) {
    }

    private void handleActivityStopped(Activity activity) {
    }

    private void handleTrackedActivityCreated(Activity activity, Bundle bundle) {
    }

    private void handleTrackedActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    private void handleTrackedActivityPaused(Activity activity) {
    }

    private void handleTrackedActivityStarted(Activity activity) {
    }

    private void handleTrackedActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // compareAndSet(true, false) lets only one caller see true, so if one activity is created,
        // started and resumed, only this callback runs the action; a gate that starts false never
        // fires it.
        if (this.switching_field == 0 && ((AtomicBoolean) this.subject).compareAndSet(true, false)) {
            ((OnFirstResumeAction) this.target).onFirstActivity();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.switching_field != 0) {
            // Matched by equals against the tracked activity, and handle() also runs on resume, so
            // the handler can be called several times for one activity.
            if (activity.equals((Activity) this.subject)) {
                ((ActivityExitHandler) this.target).handle();
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The non-zero mode is checked first, so the else branch here is mode 0's third chance at
        // the shared gate.
        if (this.switching_field != 0) {
            if (activity.equals((Activity) this.subject)) {
                ((ActivityExitHandler) this.target).handle();
            }
        } else if (((AtomicBoolean) this.subject).compareAndSet(true, false)) {
            ((OnFirstResumeAction) this.target).onFirstActivity();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.switching_field == 0 && ((AtomicBoolean) this.subject).compareAndSet(true, false)) {
            ((OnFirstResumeAction) this.target).onFirstActivity();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

}
