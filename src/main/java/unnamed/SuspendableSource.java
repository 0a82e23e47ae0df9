/*
 * Source interface whose default collectSuspending runs the coroutine function on getSource(). It
 * returns COROUTINE_SUSPENDED when that call suspends and Unit otherwise, discarding any other
 * result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public interface SuspendableSource extends AdLoader2 {
    default Object collectSuspending(CoroutineFunction coroutineFunction, ContinuationImpl continuationImpl) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return coroutineFunction.invoke(getSource(), continuationImpl) == coroutineSingletons ? coroutineSingletons : Unit.INSTANCE;
    }

    ads_mobile_sdk.s41 getSource();
}
