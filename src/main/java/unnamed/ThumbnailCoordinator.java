/*
 * All state reads and changes, in every method except isEquivalentTo, happen under the shared
 * lock. Both states start as CLEARED. startRequest runs only primaryRequest. When the primary
 * fails it is marked FAILED and thumbnailRequest is started. A thumbnail failure is forwarded to
 * the parent. Success of either request is always forwarded to the parent, and a clear is reported
 * only by the request currently in charge.
 */
package unnamed;

import com.bumptech.glide.request.RequestCoordinator$RequestState;

/**
 * Thread-safe coordinator of a primary request and a second request that is started when the primary one fails.
 *
 * <p>Also propagates pause and clear calls to both requests.
 */
public final class ThumbnailCoordinator implements RequestCoordinator, Request2 {
    /**
     * Neither request is set by the constructor. Both must be assigned before startRequest, clear,
     * isAnyResourceSet or a failure callback, since those calls dereference them directly.
     */
    public volatile Request2 thumbnailRequest;
    public volatile Request2 primaryRequest;
    /**
     * Both state fields are guarded by lock and only change inside synchronized blocks.
     */
    public RequestCoordinator$RequestState primaryState;
    public RequestCoordinator$RequestState thumbnailState;
    public final RequestCoordinator parentCoordinator;
    public final Object lock;
    
    public ThumbnailCoordinator(Object lock, RequestCoordinator parentCoordinator) {
        this.lock = lock;
        this.parentCoordinator = parentCoordinator;
        this.thumbnailState = this.primaryState = RequestCoordinator$RequestState.CLEARED;
    }
    
    @Override
    public final boolean canSetImage(Request2 request) {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator parent = this.parentCoordinator;
            // Only one of the two requests runs at a time, so either may set the image if the
            // parent coordinator allows this one.
            return parent == null || parent.canSetImage(this);
        }
    }
    
    @Override
    public final boolean canNotifyStatusChanged(Request2 request) {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator parent = this.parentCoordinator;
            // The parent is asked on behalf of this coordinator, not the child request. The answer
            // is true when there is no parent.
            return parent == null || parent.canNotifyStatusChanged(this);
        }
    }
    
    @Override
    public final boolean canNotifyCleared(Request2 request) {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator parent = this.parentCoordinator;
            boolean canNotify;
            if (parent == null || parent.canNotifyCleared(this)) {
                // Until the primary fails, only the primary's clear is reported. After it fails,
                // the thumbnail's clear is reported only once its state is SUCCESS or FAILED; for
                // example, a RUNNING thumbnail gives false.
                if (this.primaryState != RequestCoordinator$RequestState.FAILED) {
                    canNotify = request.equals(this.primaryRequest);
                } else if (request.equals(this.thumbnailRequest)) {
                    RequestCoordinator$RequestState state = this.thumbnailState;
                    canNotify = state == RequestCoordinator$RequestState.SUCCESS || state == RequestCoordinator$RequestState.FAILED;
                } else {
                    canNotify = false;
                }
            } else {
                canNotify = false;
            }

            return canNotify;
        }
    }
    
    @Override
    public final void startRequest() {
        Object lock = this.lock;
        synchronized (lock) {
            // The RUNNING check makes repeated starts no-ops. A PAUSED, CLEARED, FAILED or SUCCESS
            // primary is started again.
            if (this.primaryState != RequestCoordinator$RequestState.RUNNING) {
                this.primaryState = RequestCoordinator$RequestState.RUNNING;
                this.primaryRequest.startRequest();
            }
    
        }
    }
    
    @Override
    public final void onRequestFailed(Request2 request) {
        Object lock = this.lock;
        synchronized (lock) {
            // Any request not equal to thumbnailRequest is treated as the primary.
            boolean isThumbnail = request.equals(this.thumbnailRequest);
            if (isThumbnail) {
                this.thumbnailState = RequestCoordinator$RequestState.FAILED;
                RequestCoordinator parent = this.parentCoordinator;
                if (parent != null) {
                    // The parent hears of a failure only when the second request fails as well; a
                    // primary failure alone is not reported upward.
                    parent.onRequestFailed(this);
                }
            } else {
                this.primaryState = RequestCoordinator$RequestState.FAILED;
                // The guard keeps the second request from being started twice if the primary
                // reports failure more than once.
                if (this.thumbnailState != RequestCoordinator$RequestState.RUNNING) {
                    this.thumbnailState = RequestCoordinator$RequestState.RUNNING;
                    this.thumbnailRequest.startRequest();
                }
            }
    
        }
    }
    
    @Override
    public final void onRequestSuccess(Request2 request) {
        Object lock = this.lock;
        synchronized (lock) {
            if (request.equals(this.primaryRequest)) {
                this.primaryState = RequestCoordinator$RequestState.SUCCESS;
            } else if (request.equals(this.thumbnailRequest)) {
                this.thumbnailState = RequestCoordinator$RequestState.SUCCESS;
            }

            // The parent is told even when the request matches neither field.
            RequestCoordinator parent = this.parentCoordinator;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
        }
    
    }
    
    @Override
    public final boolean isAnyResourceSet() {
        Object lock = this.lock;
        synchronized (lock) {
            // True when either child has set a resource.
            return this.primaryRequest.isAnyResourceSet() || this.thumbnailRequest.isAnyResourceSet();
        }
    }
    
    @Override
    public final RequestCoordinator getRoot() {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator parent = this.parentCoordinator;
            // Walks up to the top-most coordinator; without a parent, this coordinator is the
            // root.
            return parent != null ? parent.getRoot() : (RequestCoordinator) this;
        }
    }
    
    @Override
    public final void pause() {
        Object lock = this.lock;
        synchronized (lock) {
            // Only RUNNING requests are paused and marked PAUSED. A later startRequest restarts
            // only the primary.
            if (this.primaryState == RequestCoordinator$RequestState.RUNNING) {
                this.primaryState = RequestCoordinator$RequestState.PAUSED;
                this.primaryRequest.pause();
            }
    
            if (this.thumbnailState == RequestCoordinator$RequestState.RUNNING) {
                this.thumbnailState = RequestCoordinator$RequestState.PAUSED;
                this.thumbnailRequest.pause();
            }
    
        }
    }
    
    @Override
    public final void clear() {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator$RequestState cleared = RequestCoordinator$RequestState.CLEARED;
            this.primaryState = cleared;
            // The primary is cleared unconditionally. The second request is cleared only if its
            // state is not already CLEARED, which skips it when it was never started.
            this.primaryRequest.clear();
            if (this.thumbnailState != cleared) {
                this.thumbnailState = cleared;
                this.thumbnailRequest.clear();
            }
    
        }
    }
    
    @Override
    public final boolean isRunning() {
        Object lock = this.lock;
        boolean running;
        synchronized (lock) {
            // A primary that has failed while the second request runs still counts as running.
            running = this.primaryState == RequestCoordinator$RequestState.RUNNING || this.thumbnailState == RequestCoordinator$RequestState.RUNNING;
        }
    
        return running;
    }
    
    @Override
    public final boolean isComplete() {
        Object lock = this.lock;
        boolean complete;
        synchronized (lock) {
            // Success of the second request alone counts as complete, so a failed primary with a
            // successful fallback is complete.
            complete = this.primaryState == RequestCoordinator$RequestState.SUCCESS || this.thumbnailState == RequestCoordinator$RequestState.SUCCESS;
        }
    
        return complete;
    }
    
    @Override
    public final boolean isCleared() {
        Object lock = this.lock;
        boolean cleared;
        synchronized (lock) {
            // Both states must be CLEARED, so a PAUSED or FAILED request keeps this false.
            cleared = this.primaryState == RequestCoordinator$RequestState.CLEARED && this.thumbnailState == RequestCoordinator$RequestState.CLEARED;
        }
    
        return cleared;
    }
    
    @Override
    public final boolean isEquivalentTo(Request2 request) {
        // Equivalent only to another ThumbnailCoordinator whose primary and second requests are
        // each equivalent to this one's; no lock is taken.
        if (request instanceof ThumbnailCoordinator) {
            ThumbnailCoordinator other = (ThumbnailCoordinator) request;
            if (this.primaryRequest.isEquivalentTo(other.primaryRequest) && this.thumbnailRequest.isEquivalentTo(other.thumbnailRequest)) {
                return true;
            }
        }
    
        return false;
    }
}
