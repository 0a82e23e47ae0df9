package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Lets a billing call wait on its calling thread until the store's answer has been handled.
 */
public final class ResponseLatch {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void release() {
        latch.countDown();
    }

    /** Waits for release(); an interrupt ends the wait and keeps the thread's interrupt flag. */
    public void await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
