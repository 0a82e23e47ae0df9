/*
 * Unwraps a stored outcome: a Failure third argument has its cause thrown, and any other value is
 * returned unchanged. The first argument must be a non-null StateGate and the second is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitProcessFunction extends ik4 implements TriArgFunction {
    public static final AwaitProcessFunction INSTANCE = new AwaitProcessFunction(3, StateGate.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public AwaitProcessFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override 
    public final Object invoke(Object p0, Object p1, Object p2) {
        try {
            StateGate gate = (StateGate) p0;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = StateGate.updater;
            // The cast and getClass reject a wrong-typed or null first argument before the outcome
            // is examined.
            gate.getClass();
            if (p2 instanceof Failure) {
                throw ((Failure) p2).cause;
            } else {
                return p2;
            }
        } catch (Throwable th) {
            // Rethrows the same throwable unwrapped, so a checked cause from a Failure reaches the
            // caller as is.
            throw rethrowUnchecked(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw ((T) th);
    }
}
