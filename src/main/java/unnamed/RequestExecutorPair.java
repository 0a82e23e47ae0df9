/*
 * Pairs a request callback with the executor it runs on, with equality and hashing based on the
 * callback alone.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RequestExecutorPair {
    public final com.bumptech.glide.request.a callback;
    public final Executor executor;

    public RequestExecutorPair(com.bumptech.glide.request.a callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RequestExecutorPair)) {
            return false;
        }
        RequestExecutorPair requestExecutorPair = (RequestExecutorPair) obj;
        // Callbacks are compared by identity and the executor is ignored, so two pairs with the
        // same callback and different executors are equal.
        return this.callback == requestExecutorPair.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
