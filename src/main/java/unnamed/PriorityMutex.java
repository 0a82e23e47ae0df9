/*
 * Pairs an atomic reference to the current mutator with a ResourceLock. mutate$default wraps the
 * given action in a MutateBlock built with MutatePriority.Default and this mutex, then runs it
 * through ScopeRunner.runScoped with the caller's continuation.
 */
package unnamed;

import androidx.compose.animation.core.MutatePriority;

import java.util.concurrent.atomic.AtomicReference;

public final class PriorityMutex {
    public final AtomicReference currentMutator = new AtomicReference(null);
    public final ResourceLock mutex = new ResourceLock();

    // Runs the block under the mutex with the default priority
    public static Object mutate$default(PriorityMutex mutatorMutex, ActionFunction actionFunction, CoroutineContinuation continuation) {
        MutatePriority mutatePriority = MutatePriority.Default;
        return ScopeRunner.runScoped(new MutateBlock(mutatePriority, mutatorMutex, actionFunction, null, 2), continuation);
    }
}
