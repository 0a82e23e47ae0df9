/*
 * Wraps a Cronet NetworkQualityThroughputListener and forwards both observations and executor
 * lookups to it. Equality and hash come from the wrapped listener, so two wrappers around one
 * listener compare equal.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.NetworkQualityThroughputListener;

public final class ThroughputListenerWrapper extends NetworkQualityThroughputListener {
    public final NetworkQualityThroughputListener listener;

    public ThroughputListenerWrapper(NetworkQualityThroughputListener networkQualityThroughputListener) {
        // The super constructor needs an executor up front, so it takes the wrapped listener's.
        super(networkQualityThroughputListener.getExecutor());
        this.listener = networkQualityThroughputListener;
    }

    @Override
    public final boolean equals(Object object) {
        // Only another wrapper can be equal; passing the bare wrapped listener returns false.
        if (object != null && object instanceof ThroughputListenerWrapper) {
            object = ((ThroughputListenerWrapper)object).listener;
            return this.listener.equals(object);
        }
        return false;
    }

    @Override
    public final Executor getExecutor() {
        return this.listener.getExecutor();
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }

    @Override
    public final void onThroughputObservation(int throughputKbps, long whenMs, int source) {
        this.listener.onThroughputObservation(throughputKbps, whenMs, source);
    }
}
