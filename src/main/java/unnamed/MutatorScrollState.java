/*
 * Exposes a scrollable state backed by a LazyCapacityOwner built from the given capacity, initial
 * value and supplier. Scroll progress and raw deltas go straight to that owner's mutator.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MutatorScrollState implements ScrollableStateApi
{
    public static final CacheOwner SAVER = SaverFactory.create(new SaverConfig(2), new ActionRouter(13));
    public final LazyCapacityOwner delegate;

    public MutatorScrollState(int capacity, float initialValue, ValueSupplier supplier) {
        this.delegate = new LazyCapacityOwner(capacity, initialValue, supplier);
    }

    @Override
    public boolean isScrollInProgress() {
        return this.delegate.mutator.isScrollInProgress();
    }

    @Override
    public Object scroll(MutatePriority priority, CoroutineFunction block, ContinuationImpl $completion) {
        LazyCapacityOwner scrollingLogic = this.delegate;
        Object result = MutateUtils.mutate(scrollingLogic, priority, block, $completion);

        // A suspended mutate passes COROUTINE_SUSPENDED back to the caller unchanged; any finished
        // result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public float dispatchRawDelta(float delta) {
        return this.delegate.mutator.dispatchRawDelta(delta);
    }
}
