/*
 * Stateless pointer input handler kept as one static instance. Its invoke ignores both the
 * callback and the continuation and returns VoidResult.INSTANCE directly.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * A [PointerInputEventHandler] which does absolutely nothing and immediately completes.
 */
public final class NoOpPointerHandler implements PointerInputEventHandler  {

    public static final NoOpPointerHandler instance;

    static {
        instance = new NoOpPointerHandler();
    }

    @Override
    public final Object invoke(FlowCallback flowCallback, Continuation3 c) {
        return VoidResult.INSTANCE;
    }

}
