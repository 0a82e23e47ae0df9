/*
 * Exposes a held context as a coroutine scope and, on close, passes it to
 * CoroutineContextCheck.cancelJobIfPresent with a null cause.
 */
package unnamed;

public final class ResourceCloser implements AutoCloseable, CoroutineScope {

    public final Continuation4 resource;

    public ResourceCloser(Continuation4 resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        CoroutineContextCheck.cancelJobIfPresent(this.resource, null);
    }

    @Override
    public final Continuation4 getContext() {
        return this.resource;
    }
}
