/*
 * Routes each accepted object to the owning ChannelHolder according to kind: 0 handles it as a
 * SessionRequest, 1 handles it and then records it as the tracker's pending request, and any other
 * kind passes it to handleError as a CaptureError.
 */
package unnamed;

public final class DispatchingConsumer implements Consumer3 {
    public final int kind;
    public final ChannelHolder owner;

    public DispatchingConsumer(final ChannelHolder owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                this.owner.handleRequest((SessionRequest)o);
                return;
            }
            case 1: {
                final SessionRequest request = (SessionRequest)o;
                // The request is handled before the check, so a failing check still leaves it
                // handled; owner.requestState must be a RequestTracker or the cast throws.
                this.owner.handleRequest(request);
                final RequestTracker tracker = (RequestTracker)this.owner.requestState;
                ThreadUtil.checkState("Pending request should be null", tracker.pendingRequest == null);
                tracker.pendingRequest = request;
                return;
            }
            default: {
                this.owner.handleError((CaptureError)o);
                return;
            }
        }
    }
}
