/*
 * Non-blocking lock over an int field of a LockTarget: the field holds 0 when free and -1 when
 * held, and the supplied updater switches it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicLockStrategy extends DocNameHolder {
    public final AtomicIntegerFieldUpdater updater;

    public AtomicLockStrategy(AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        this.updater = atomicIntegerFieldUpdater;
    }

    @Override
    public final boolean tryLock(LockTarget target) {
        return this.updater.compareAndSet(target, 0, -1);
    }

    @Override
    public final void unlock(LockTarget target) {
        // Writes 0 without checking the current value, so callers must call this only after a
        // successful tryLock.
        this.updater.set(target, 0);
    }
}
