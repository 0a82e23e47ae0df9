/*
 * Holds pointer-input state for one node: an instance of pointer.b created with this node, the
 * current PointerEventState, a dirty flag and a ViewDetachAction reference.
 */
package unnamed;

public final class PointerInputNode implements InputNode {
    public final androidx.compose.ui.input.pointer.b pointerHandler = new androidx.compose.ui.input.pointer.b(this);
    public PointerEventState pointerState;
    public boolean dirty;
    public ViewDetachAction layoutNode;

    public PointerInputNode() {
    }
}
