/*
 * Runs one of three actions on a CameraPresenceProvider, chosen by mode. Mode 0 refreshes each
 * camera id in turn. Mode 1 copies the ids into a list and checks whether it is empty. Any other
 * value cancels the provider's pending refresh and starts a new retrying sequence.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Runs one of the tasks of {@link CameraPresenceProvider}, chosen by {@code mode}.
 */
public final class CameraPresenceRunnable implements Runnable {

    /**
     * 0 means refresh each id, 1 means the list check, and anything else means restart the retry
     * sequence.
     */
    public final int mode;
    public final CameraPresenceProvider provider;

    public CameraPresenceRunnable(CameraPresenceProvider camera, int run) {
        mode=run;
        provider=camera;
    }

    /**
     * The state argument plays no part; this constructor always fixes mode at 1.
     */
    public CameraPresenceRunnable(CameraPresenceProvider camera, CameraProviderState run) {
        mode=1;
        provider=camera;
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                for (CameraId cameraId : (List<CameraId>) provider.cameraIds) {
                    provider.refresh(cameraId.value());
                }
                break;
            case 1:
                ((Collection) IterableUtils.toList((Iterable) provider.cameraIds)).isEmpty();
                break;
            default:
                // Holding provider.lock keeps the cancel and the new start together, so two runs
                // of this branch cannot interleave between those steps.
                synchronized (provider.lock) {
                    Future pending = provider.pendingRefresh;
                    if (pending != null) {
                        // Cancel previous executions.
                        pending.cancel(false);
                    }
                    CameraLog.debug("CameraPresencePrvdr",
                                "Starting new refresh-with-retries sequence.");
                    provider.startRefreshWithRetries(3 /* maxAttempts */, provider.cameraIds);
                }
                break;
        }
    }
}
