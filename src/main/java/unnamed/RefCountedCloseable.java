/*
 * Hands out handles to one shared resource whose reference count lives in refCounter. acquire
 * raises the count and makes a new handle over the same delegate and counter. close lowers the
 * count once per handle and disposes of the resource when the count reaches zero. Each handle has
 * its own closeGuard, so once a handle is closed it cannot acquire or unwrap, and it never counts
 * twice, while the other handles keep the resource alive.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.Image;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

// Reference-counted handle to a shared resource; the resource is released when the last handle is closed.
public final class RefCountedCloseable implements ResourceHandle {
    public final ResourceHandle delegate;
    /**
     * Holds the resource as primary, a Counter as secondary and a StateMachine as tertiary, all
     * shared by every handle made from it.
     */
    public final VariantHolder refCounter;
    public final CompletionFlag closeGuard;

    public RefCountedCloseable(ResourceHandle delegate, VariantHolder refCounter) {
        this.delegate = delegate;
        this.refCounter = refCounter;
        this.closeGuard = AtomicFlagFactory.create(false);
    }

    public final RefCountedCloseable acquire() {
        RefCountedCloseable rv = null;
        if (!this.closeGuard.isSet()) {
            VariantHolder pair = this.refCounter;
            Counter references = (Counter) pair.secondary;
            int oldCount;
            int newCount;
            // a count of zero means the resource is already released and can't be acquired again
            do {
                oldCount = references.count;
                newCount = oldCount == 0 ? 0 : oldCount + 1;
            } while (!Counter.UPDATER.compareAndSet(references, oldCount, newCount));

            ResourceHandle handle = newCount != 0 ? (ResourceHandle) pair.primary : null;
            if (handle != null) {
                rv = new RefCountedCloseable(this.delegate, this.refCounter);
            }
        }

        // On a closed handle or a released resource, the failure goes through
        // CoroutineErrors.throwIllegalStateMessage with the message "Required value was null.".
        if (rv != null) {
            return rv;
        } else {
            CoroutineErrors.throwIllegalStateMessage("Required value was null.");
            return null;
        }
    }

    @Override
    public final Object unwrap(Request3 token) {
        Object rv = null;
        // A closed handle unwraps to null for every type token.
        if (this.closeGuard.isSet()) {
            return rv;
        } else {
            Request3 requestedType = ReflectionHolder.token(RefCountedCloseable.class);
            // Tokens for this class, ResourceHandle and Unwrappable return the handle itself. An
            // android.media.Image token is refused with an exception that points to closing all
            // outstanding references. Any other token is passed to the delegate.
            if (token.equals(requestedType)) {
                rv = this;
            } else if (token.equals(ReflectionHolder.token(ResourceHandle.class))) {
                rv = this;
            } else if (token.equals(ReflectionHolder.token(Unwrappable.class))) {
                rv = this;
            } else {
                Request3 imageType = ReflectionHolder.token(Image.class);
                if (token.equals(imageType)) {
                    throw new UnsupportedOperationException("Cannot unwrap " + this + " as android.media.Image. Use setFinalizerinstead and close all outstanding references.");
                }
                rv = this.delegate.unwrap(token);
            }
            return rv;
        }
    }

    @Override
    public final void close() {
        try {
            boolean set;
            // trySet succeeds only on the first close of this handle, so repeated closes leave the
            // count alone.
            set = this.closeGuard.trySet();
            if (!set) {
                return;
            }
            VariantHolder pair = this.refCounter;
            Counter references = (Counter) pair.secondary;
            // With two handles, the count goes from 2 to 1 on the first close, which returns, and
            // from 1 to 0 on the second, which releases the resource.
            boolean lastReference = Counter.UPDATER.decrementAndGet(references) == 0;
            if (!lastReference) {
                return;
            }
            StateMachine dispose = (StateMachine) pair.tertiary;
            // The shared StateMachine is cleared before the resource is disposed of.
            StateMachine.UPDATER.getAndSet(dispose, null);

            AutoCloseable resource = (ResourceHandle) pair.primary;
            if (resource instanceof AutoCloseable) {
                resource.close();
            } else if (resource instanceof ExecutorService) {
                ExecutorService executor = (ExecutorService) resource;
                if (executor == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean terminated = executor.isTerminated();
                if (terminated) {
                    return;
                }
                executor.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
            } else {
                RsaSsaKeyHandler.throwIllegalArgument();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public final String toString() {
        // Prints as the delegate, so every handle over one resource shows the same text.
        return this.delegate.toString();
    }

    // rethrows checked exceptions from close() without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
