/*
 * Holds an integer count together with a reentrant lock, both as public fields.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public int count;

    public final ReentrantLock lock = new ReentrantLock();

}
