/*
 * Pointer-input contract whose default dispose and onCancelPointerInput both end the gesture
 * through cancelGesture. Implementers get each event with its pass and bounds, refuse drags unless
 * canHandleDrag is overridden, and ignore detach by default.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PointerInputHandler extends DisposableNode {
    void cancelGesture();
    void onPointerEvent(PointerEventData event, PointerEventPass pass, long bounds);

    @Override
    default void dispose() {
        cancelGesture();
    }

    default boolean canHandleDrag() {
        return false;
    }

    default void onCancelPointerInput() {
        cancelGesture();
    }

    default void onDetach() {
    }
}
