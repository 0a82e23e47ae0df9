package unnamed;

import com.cv.docscanner.activity.SuccessActivity;

import java.util.concurrent.CancellationException;

/**
 * Clears the gate, stops observing the {@link SuccessActivity} lifecycle and releases the
 * session's listeners and state.
 */
public final class SuccessCleanupAction implements Executable {

    /**
     * Setting the gate to false and the lifecycle call run outside the try, so their exceptions
     * propagate.
     */
    public final BooleanHolder2 gate;
    public final SuccessActivity activity;
    public final LifecycleWatcher observer;
    public final AdBannerLoader session;

    public SuccessCleanupAction(BooleanHolder2 gate, SuccessActivity activity, LifecycleWatcher observer, AdBannerLoader session) {
        this.gate = gate;
        this.activity = activity;
        this.observer = observer;
        this.session = session;
    }

    @Override
    public final void execute() {
        gate.value = false;
        activity.getLifecycle().d(observer);

        try {
            // A null session skips all release steps.
            if (session != null) {
                if (session.layoutListener != null) {
                    session.view.removeOnLayoutChangeListener(session.layoutListener);
                    // The listener is nulled after removal, so running this again skips this step.
                    session.layoutListener = null;
                }
                if (session.networkCallback != null) {
                    NetworkCallbackHandle callback = session.networkCallback;
                    // The fields are nulled before unregistering, so even if unregistering throws,
                    // the handles are already dropped and the exception is swallowed below.
                    session.networkCallback = null;
                    session.networkTarget = null;
                    session.connectivityManager
                            .unregisterNetworkCallback(callback);
                }
                session.release();
                session.state = null;
            }
        } catch (CancellationException caughtCancelException) {
            throw caughtCancelException;
        } catch (Exception ignore) {
            // Cleanup failures are ignored.
        }
    }
}
