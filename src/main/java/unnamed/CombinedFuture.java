/*
 * Combines a list of futures into one future of their results, with state queries, timed get,
 * cancellation and listeners all going to an internal delegate future. The constructor builds the
 * delegate, registers a completion callback on it, then attaches one listener per input on the
 * given executor, passing each its position. An empty input list completes at once with an empty
 * list. The untimed get() first waits on the inputs in order, and with failFast it stops at the
 * first failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture implements Future2 {
    public FutureCompleter result;
    public ArrayList futures;
    public ArrayList results;
    public final boolean failFast;
    public final AtomicInteger remaining;
    public final Future2 delegate;

    public CombinedFuture(ArrayList futures, boolean failFast, CallbackExecutor executor) {
        this.futures = futures;
        this.results = new ArrayList(futures.size());
        this.failFast = failFast;
        this.remaining = new AtomicInteger(futures.size());
        this.delegate = AsyncUtils.toFuture(new CompleterTask(this, 5));
        addListener(new FutureCallbackTask(this, 11), ExecutorHelper.directExecutor());
        // result is read right after the delegate is built, so it must already be assigned by
        // then; with zero inputs no item listener ever runs, so completion has to happen here.
        if (this.futures.isEmpty()) {
            this.result.set(new ArrayList(this.results));
        } else {
            // One null per input gives results a slot at every index from 0 to size-1, matching
            // the positions handed to the listeners.
            for (int i = 0; i < this.futures.size(); i++) {
                this.results.add(null);
            }
            ArrayList futures2 = this.futures;
            int size = futures2.size();
            for (int i2 = 0; i2 < size; i2++) {
                Future2 listenable = (Future2) futures2.get(i2);
                listenable.addListener(new ItemDoneListener(this, i2, listenable, 3), executor);
            }
        }
    }

    @Override
    public final boolean cancel(boolean z) {
        // futures may be null, and then only the delegate is cancelled; the return value is the
        // delegate's alone.
        ArrayList arrayList = this.futures;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Future2) it.next()).cancel(z);
            }
        }
        return this.delegate.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        ArrayList futures2 = this.futures;
        Future2 delegate2 = this.delegate;
        if (!(futures2 == null || delegate2.isDone())) {
            Iterator it = futures2.iterator();
            loop0:
            while (it.hasNext()) {
                Future2 next = (Future2) it.next();
                while (!next.isDone()) {
                    try {
                        next.get();
                    } catch (InterruptedException e) {
                        throw e;
                    } catch (Error e2) {
                        throw e2;
                    } catch (Throwable th) {
                        // Example: with three inputs where the second fails, failFast quits the
                        // loop after it, while without failFast the third is awaited too; either
                        // way delegate2.get() reports the combined outcome.
                        if (this.failFast) {
                            break loop0;
                        }
                    }
                }
            }
        }
        return (List) delegate2.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // Unlike get(), this waits only on the delegate, without walking the inputs.
        return (List) this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }
}
