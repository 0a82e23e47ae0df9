/*
 * Invokable that calls release on its owner and returns CoroutineUnit.INSTANCE. Both switch
 * branches do the same thing, so mode does not change the outcome.
 */
package unnamed;

public final class ReleaseCallback implements Invokable {

    public final int mode;
    public final ReleaseOwner owner;

    public ReleaseCallback(ReleaseOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        switch (mode) {
            case 0 -> {
                owner.release();
                return coroutineUnit;
            }
            default -> {
                owner.release();
                return coroutineUnit;
            }
        }
    }
}
