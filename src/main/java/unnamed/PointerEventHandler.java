package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

/**
 * Node that receives pointer input events.
 */
public interface PointerEventHandler extends NodeElement {
    /**
     * Handles a pointer event for the given pass.
     */
    public void onPointerEvent(PointerEventData pointerEvent, PointerEventPass pass);

    /**
     * Called when the current gesture is cancelled.
     */
    public void onPointerCancel();
}
