/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker, which a suspend call returns when it suspends,
 * through a static field.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineSuspendedHolder {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
