/*
 * Wraps a Cronet RequestFinishedInfo.Listener and forwards both the executor lookup and each
 * finished-request callback to it, so the wrapper's callbacks run on the delegate's executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.RequestFinishedInfo;

public final class DelegatingRequestListener extends RequestFinishedInfo.Listener {
    public final RequestFinishedInfo.Listener delegate;

    public DelegatingRequestListener(RequestFinishedInfo.Listener listener) {
        // The delegate must be non-null, because its executor is read here before the field is
        // stored.
        super(listener.getExecutor());
        this.delegate = listener;
    }

    @Override
    public final Executor getExecutor() {
        return this.delegate.getExecutor();
    }

    @Override
    public final void onRequestFinished(RequestFinishedInfo requestFinishedInfo) {
        this.delegate.onRequestFinished(requestFinishedInfo);
    }
}
