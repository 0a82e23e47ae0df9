/*
 * Single function object that does one of four jobs, chosen by the kind number given at
 * construction, with target cast to the type that job needs. The second constructor always selects
 * kind 2, the lock-release job.
 */
package unnamed;

public final class DispatchFunction2 implements TriArgFunction {
    public final int kind;
    public final Object target;

    public DispatchFunction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchFunction2(ResourceLock lock, LockRequest request) {
        this.kind = 2;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        // Any kind outside 0 to 2 takes the default branch, which treats target as a PermitPool.
        switch (kind) {
            case 0: {
                SourceHandle source = (SourceHandle) target;
                SelectClause clause = (SelectClause) first;
                // Only this branch uses the third argument and returns something other than Unit.
                return new ClauseCallback(third, source, clause, 0);
            }
            case 1: {
                PlayerControls controls = (PlayerControls) target;
                Throwable error = (Throwable) first;
                controls.invoke(error);
                return unit;
            }
            case 2: {
                ResourceLock lock = (ResourceLock) target;
                // The owner is cleared through the atomic updater before release is called on the
                // lock.
                ResourceLock.ownerUpdater.set(lock, null);
                lock.release(null);
                return unit;
            }
            default: {
                PermitPool pool = (PermitPool) target;
                pool.release();
                return unit;
            }
        }
    }
}
